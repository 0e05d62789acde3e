package wz

import app.ui.EventKey

/** Events of the history screen for the event queue: HISTORY when its search is opened. */
enum class TrackingEvent : EventKey {
    HISTORY
}
