package app.ui

/**
 * Events that Analytics logs: SAVED when the user turns analytics on; ACTIVE_FRAGMENT or INACTIVE_FRAGMENT when
 * the chip-reading introduction shows, as its flow is loading or not; START when the document choice shows;
 * BLUETOOTH_TIMEOUT when the Bluetooth timeout screen shows.
 */
enum class AnalyticsEvent : EventKey {
    SAVED,
    ACTIVE_FRAGMENT,
    INACTIVE_FRAGMENT,
    START,
    BLUETOOTH_TIMEOUT,
}
