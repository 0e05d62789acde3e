package app.ui

import android.util.Log

/** The analytics setting's state, which turns the event queue on and off, and the log of setting events. */
object Analytics {
    @JvmField
    val state = State()

    @JvmStatic
    fun log(event: AnalyticsEvent) {
        Log.i(FutureHandle.TAG, event.name)
    }

    /** Posts the selfie validation's [event] with the kind of flow ([state]) it was shown in to the event queue. */
    @JvmStatic
    fun post(event: AnalyticsEvent, state: AuthState?) = EventQueue.postKey(event, state as? EventContextFactory)

    /** Logs the selfie validation's [action] (its result screen opened). */
    @JvmStatic
    fun log(action: AnalyticsAction) {
        Log.i(FutureHandle.TAG, action.name)
    }

    /** Logs the selfie result screen's [event] with the kind of flow ([state]) it was shown in. */
    @JvmStatic
    fun log(event: LoggerEvent, state: AuthState?) {
        Log.i(FutureHandle.TAG, "$event $state")
    }

    /** Logs [event] of a flow; its [payload] stays with the flow. */
    @JvmStatic
    fun record(event: LogEvent, payload: Any?) {
        Log.i(FutureHandle.TAG, event.toString())
    }

    /** Posts [event] with its [context] to the event queue. */
    @JvmStatic
    fun track(event: EventKey?, context: EventContextFactory? = null) = EventQueue.postKey(event, context)

    /** The chip reading's form: [event] with the [document] it is about, as the MRZ capture logs it. */
    @JvmStatic
    fun track(event: EventKey, document: DocumentType?, context: EventContextFactory?) =
        OcrAnalytics.log(event, document, context)

    /** Posts [event] for the scan step [scanEvent] with its [context] to the event queue. */
    @JvmStatic
    fun trackWithContext(event: AnalyticsEvent?, scanEvent: ScanEvent?, context: EventContextFactory?) =
        EventQueue.postScanned(event, scanEvent, context)

    class State {
        fun setFlag(enabled: Boolean) {
            EventQueue.setEnabled(enabled)
        }
    }
}
