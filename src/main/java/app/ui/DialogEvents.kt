package app.ui

import androidx.appcompat.app.AlertDialog

/** A dialog that is logged as it is shown: posts [event] and gives the dialog its title. */
object DialogEvents {
    @JvmStatic
    fun track(event: AnalyticsEvent, title: String, builder: AlertDialog.Builder): AlertDialog.Builder {
        post(event)
        return builder.setTitle(Texts.get(title))
    }
}
