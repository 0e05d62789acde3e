package app.ui

import android.app.Activity
import android.content.Intent

/** A selfie screen as it goes on in its flow: the flow it runs in, and the screens it opens in its place. */
interface ActivityHelper {
    /** The flow the selfie screens run in. */
    val session: core.Session get() = core.Session

    /** Opens [screen] in place of this screen; the result that screen ends with goes to the one that opened this. */
    fun navigateTo(screen: Class<out Activity>) {
        val activity = this as Activity
        activity.startActivity(Intent(activity, screen).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
        activity.finish()
    }
}
