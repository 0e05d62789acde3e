package wz

import app.ui.Analytics

/** Hands the history screen's events to the event queue. */
object Tracker {
    @JvmStatic
    fun track(event: TrackingEvent) = Analytics.track(event, null)
}
