package core

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.ui.Analytics
import app.ui.AnalyticsEvent
import java.util.WeakHashMap
import support.TextSource

/** Which buttons a dialog shows. */
enum class DialogButtons { OK, YES_NO }

/** How a dialog looks: STANDARD asks with two buttons; DEFAULT and ACTIVE (about an active card) too. */
enum class DialogStyle(val buttons: DialogButtons) {
    STANDARD(DialogButtons.YES_NO), DEFAULT(DialogButtons.YES_NO), ACTIVE(DialogButtons.YES_NO)
}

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
    private var analytics: AnalyticsEvent? = null
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var positive: CharSequence? = null
    private var negative: CharSequence? = null
    private var neutral: CharSequence? = null
    private var cancelable = false
    private var errorCode: ErrorCode? = null
    private var label: CharSequence? = null
    private var value: CharSequence? = null

    fun style(style: DialogStyle): DialogBuilder = buttons(style.buttons)

    /** Logs [event] when the dialog shows. */
    fun event(event: AnalyticsEvent): DialogBuilder = apply { analytics = event }

    fun setTitle(text: CharSequence): DialogBuilder = apply { title = text }

    fun setMessage(text: CharSequence?): DialogBuilder = apply { message = text }

    fun setPositiveButton(text: CharSequence): DialogBuilder = apply { positive = text }

    fun setNegativeButton(text: CharSequence): DialogBuilder = apply { negative = text }

    /** The QR screen's forms of the setters: texts as a [TextSource]. */
    fun title(text: TextSource): DialogBuilder = apply { title = text.text }

    fun message(text: TextSource): DialogBuilder = apply { message = text.text }

    fun positiveButton(text: TextSource): DialogBuilder = apply { positive = text.text }

    fun negativeButton(text: TextSource): DialogBuilder = apply { negative = text.text }

    /** A third button: it leaves the dialog as a cancel does (the host's onDialogCancelled). */
    fun neutralButton(text: TextSource): DialogBuilder = apply { neutral = text.text }

    /** Whether back or a tap outside cancels the dialog (the host's onDialogCancelled); not by default. */
    fun cancelable(cancelable: Boolean): DialogBuilder = apply { this.cancelable = cancelable }

    /** The error the dialog tells of; the screen reads it back as the dialog shows. */
    fun withErrorCode(code: ErrorCode): DialogBuilder = apply { errorCode = code }

    fun errorCode(): ErrorCode? = errorCode

    /** A detail line under the message: [label] before [value]. */
    fun withLabel(label: CharSequence): DialogBuilder = apply { this.label = label }

    fun withValue(value: CharSequence): DialogBuilder = apply { this.value = value }

    fun buttons(buttons: DialogButtons): DialogBuilder = apply { this.buttons = buttons }

    /** Keeps the dialog under [tag] (an alert's hash), so that the screen can ask whether it shows. */
    fun tag(tag: Int): DialogBuilder = apply { this.tag = tag }

    /** Reports [event] when the dialog shows. */
    fun trackAs(event: ReportEvent): DialogBuilder = apply { this.event = event }

    fun show(activity: Activity): Boolean {
        if (activity.isFinishing) return false
        host.notifyAction(this, id)
        val builder = AlertDialog.Builder(activity).setCancelable(cancelable)
            .setOnCancelListener { host.onDialogCancelled(id) }
        val name = activity.resources.getIdentifier("dialog_title_$id", "string", activity.packageName)
        title?.let { builder.setTitle(it) }
        val text = message ?: if (name != 0) activity.getString(name) else id.toString()
        builder.setMessage(if (label == null && value == null) text else "$text\n\n${label ?: ""}${value ?: ""}")
        val yes = positive ?: activity.getString(if (buttons == DialogButtons.YES_NO) android.R.string.yes else android.R.string.ok)
        builder.setPositiveButton(yes) { _, _ -> host.onDialogPositive(id) }
        if (buttons == DialogButtons.YES_NO) {
            builder.setNegativeButton(negative ?: activity.getString(android.R.string.no)) { _, _ -> host.onDialogNegative(id) }
        }
        neutral?.let { builder.setNeutralButton(it) { _, _ -> host.onDialogCancelled(id) } }
        event?.let { ErrorReporter.report(it) }
        analytics?.let { Analytics.log(it) }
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
