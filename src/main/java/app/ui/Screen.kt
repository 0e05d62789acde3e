package app.ui

/** The screens whose showing is posted to the event queue. */
enum class Screen : EventKey {
    SELFIE_TERMS_UNDER_AGE,
    SELFIE_TOO_MANY_ATTEMPTS
}
