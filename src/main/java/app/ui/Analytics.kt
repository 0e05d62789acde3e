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

    class State {
        fun setFlag(enabled: Boolean) {
            EventQueue.setEnabled(enabled)
        }
    }
}
