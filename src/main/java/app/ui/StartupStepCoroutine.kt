package app.ui

import android.os.Message
import com.weltatro.bus.activities.StartupActivity
import com.weltatro.cava.steps.Step

suspend fun startupStep(activity: StartupActivity) {
    val step: Step? = activity.navigator.currentRoute()?.confirmOverwriteId()
    if (step is FailureStep) {
        activity.handler.sendMessage(Message.obtain(null, 53, step))
    }
    activity.navigator.setPending(null)
}
