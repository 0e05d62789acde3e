package app.ui

import android.os.Message
import com.weltatro.bus.activities.StartupActivity
import com.weltatro.cava.steps.Step

suspend fun startupStep(activity: StartupActivity) {
    val step: Step? = activity.account.currentRoute()?.confirmOverwriteId()
    if (step is FailureStep) {
        activity.handler.sendMessage(Message.obtain(null, 53, step))
    }
    activity.account.setPending(null)
}
