/*
 * Routes Android messages to the ID card presentation activity or its view model by their what
 * code, and passes any other code to the base handler. Returns true for every code matched here;
 * otherwise it returns whatever the base handler returns.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.activities.idcard.IdCardAgreementActivity
import com.weltatro.bus.activities.idcard.IdCardPresentationActivity

class IdCardMessageHandler(
    val activity: IdCardPresentationActivity
) : ActivityMessageHandler4(activity) {

    override fun handleMessage(msg: Message): Boolean {
        var handled = true
        when (msg.what) {
            5 -> activity.onStateChanged(msg)
            11 -> activity.viewModel.handleChallenge(ResponseEvent(msg))
            14 -> {
                val viewModel = this@IdCardMessageHandler.getViewModel()
                viewModel.setCurrentState(NativeMessage(msg))
                this@IdCardMessageHandler.resetState()
            }
            // The error path clears handler state and the view model's current state before
            // notifying the activity.
            16 -> {
                this@IdCardMessageHandler.clearState()
                this@IdCardMessageHandler.getViewModel().setCurrentState(null)
                activity.onError(msg)
            }
            47 -> {
                val viewModel = this@IdCardMessageHandler.getViewModel()
                val nativeMessageObject: Any? = msg.obj
                // The cast throws ClassCastException if msg.obj is not AgreementData, and
                // navigation is then skipped.
                viewModel.setAgreementData(nativeMessageObject as AgreementData)
                activity.navigateTo(
                    IdCardAgreementActivity::class.java,
                    activity.requestData,
                    activity.launchOptions
                )
            }
            else -> handled = super.handleMessage(msg)
        }
        return handled
    }
}
