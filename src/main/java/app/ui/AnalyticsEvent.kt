package app.ui

/** Events that Analytics logs: SAVED when the user turns analytics on. */
enum class AnalyticsEvent {
    SAVED
}
