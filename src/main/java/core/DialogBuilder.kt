package core

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import java.util.WeakHashMap

/** Which buttons a dialog shows. */
enum class DialogButtons { OK, YES_NO }

/**
 * A dialog of a [DialogHost] screen, by id; its buttons come back to the host's onDialogPositive and
 * onDialogNegative with the id. The texts of the ids are the screen's (R.string.dialog_title_<id> where
 * one exists).
 */
class DialogBuilder(private val host: DialogHost, @JvmField val id: Int) {
    private var buttons = DialogButtons.OK
    private var tag = id
    var event: ReportEvent? = null
        private set

    fun buttons(buttons: DialogButtons): DialogBuilder = apply { this.buttons = buttons }

    /** Keeps the dialog under [tag] (an alert's hash), so that the screen can ask whether it shows. */
    fun tag(tag: Int): DialogBuilder = apply { this.tag = tag }

    /** Reports [event] when the dialog shows. */
    fun trackAs(event: ReportEvent): DialogBuilder = apply { this.event = event }

    fun show(activity: Activity): Boolean {
        if (activity.isFinishing) return false
        val builder = AlertDialog.Builder(activity).setCancelable(false)
        val name = activity.resources.getIdentifier("dialog_title_$id", "string", activity.packageName)
        builder.setMessage(if (name != 0) activity.getString(name) else id.toString())
        if (buttons == DialogButtons.YES_NO) {
            builder.setPositiveButton(android.R.string.yes) { _, _ -> host.onDialogPositive(id) }
            builder.setNegativeButton(android.R.string.no) { _, _ -> host.onDialogNegative(id) }
        } else {
            builder.setPositiveButton(android.R.string.ok) { _, _ -> host.onDialogPositive(id) }
        }
        event?.let { ErrorReporter.report(it) }
        val shown = shownIn(activity)
        shown.remove(tag)?.dismiss()
        shown[tag] = builder.show()
        return true
    }

    companion object {
        private val SHOWN = WeakHashMap<Activity, MutableMap<Int, AlertDialog>>()

        @JvmStatic
        fun shownIn(activity: Activity): MutableMap<Int, AlertDialog> = SHOWN.getOrPut(activity) { HashMap() }
    }
}
