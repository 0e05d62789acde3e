package app.ui

import android.util.Log
import androidx.appcompat.app.AlertDialog

/** A dialog that is logged as it is shown: posts [event] and gives the dialog its title. */
object DialogEvents {
    @JvmStatic
    fun track(event: AnalyticsEvent, title: String, builder: AlertDialog.Builder): AlertDialog.Builder {
        post(event)
        return builder.setTitle(Texts.get(title))
    }

    /** The event of dialog [name]'s answer, for [host]'s dialog where a permission asked for it. */
    @JvmStatic
    fun create(route: ActivityRoute, name: String, host: DialogHost?): Answer = Answer(route, name, host)

    class Answer(private val route: ActivityRoute, private val name: String, private val host: DialogHost?) {
        /** Logs the answer with its [label] and publishes its route to the event queue. */
        fun dispatch(label: EventLabel) {
            Log.i(FutureHandle.TAG, "$route $name ${label.text} ${host?.getTag() ?: ""}")
            publish(route)
        }
    }
}
