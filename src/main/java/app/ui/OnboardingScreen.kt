package app.ui

/** The screens of the onboarding flow whose showing is posted to the event queue. */
enum class OnboardingScreen : EventKey {
    SELFIE_TOO_MANY_ATTEMPTS
}
