package app.ui

/** What the selfie validation logs as it goes on: its result screen opened. */
enum class AnalyticsAction {
    SELFIE_VALIDATION_RESULT
}
