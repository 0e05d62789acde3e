package app.ui

/**
 * Events that Analytics logs: SAVED when the user turns analytics on; ACTIVE_FRAGMENT or INACTIVE_FRAGMENT when
 * the chip-reading introduction shows, as its flow is loading or not; START when the document choice shows,
 * ID_REQUIREMENTS_HELP when the help on which documents can be read shows.
 */
enum class AnalyticsEvent : EventKey {
    SAVED,
    ACTIVE_FRAGMENT,
    INACTIVE_FRAGMENT,
    START,
    ID_REQUIREMENTS_HELP,
}
