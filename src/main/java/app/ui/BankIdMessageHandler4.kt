package app.ui

import android.os.Message
import com.weltatro.bus.activities.activation.ActivationWaitActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.UiMessageQueue

/**
 * Message handler for [ActivationWaitActivity].
 *
 * Message types:
 *   - 4:      [onUiAction] with arg1 / arg2
 *   - 5 / 6:  open the sign screen (the activity's handleShowAuthSignMessage, as the other screens' handlers do)
 *   - 11:     stores a [NativeMessage] in the session (the screens' shared state); cleared again when
 *             the activity does not accept the session's pending data
 *   - 14:     stores the response in the session and notifies the controller
 *   - 16:     clears the session response and hides the loading state
 *   - 20:     [onRefresh] with arg1
 * Anything else goes to the base handler.
 */
class BankIdMessageHandler4(
    activity: BankIDActivity,
    private val controller: ActivationController
) : ActivityHandler(activity) {

    private val waitActivity: ActivationWaitActivity = activity as? ActivationWaitActivity
        ?: throw IllegalArgumentException()

    /**
     * Action 1 confirms and refreshes the options menu; action 2 dispatches on
     * [detail]. Other actions are ignored.
     */
    fun onUiAction(action: Int, detail: Int) {
        when (action) {
            1 -> {
                controller.onConfirm()
                waitActivity.invalidateOptionsMenu()
            }
            2 -> when (detail) {
                0, 2 -> {
                    waitActivity.getNavigator().navigate(NavigationTarget.START)
                    waitActivity.showMessage(121)
                }
                1 -> {
                    waitActivity.setMode(2)
                    waitActivity.showMessage(114)
                }
                3 -> {
                    post(AnalyticsEvent.LOGIN)
                    waitActivity.setMode(2)
                    waitActivity.showMessage(113)
                }
                4 -> {
                    post(AnalyticsEvent.CANCEL)
                    controller.showRetry()
                }
                5 -> {
                    waitActivity.getNavigator().navigate(NavigationTarget.RESTART)
                    waitActivity.showMessage(121)
                }
                6 -> {
                    waitActivity.showMessage(109)
                }
                7 -> {
                    waitActivity.setMode(2)
                    waitActivity.showMessage(110)
                }
                else -> {
                    controller.showRetry()
                }
            }
        }
    }

    /** The screens' shared state, where the screen's messages are kept. */
    private fun currentSession(): BankIDActivity.State = waitActivity.state

    private fun onRefresh(arg: Int) {
        if (arg == 1) {
            waitActivity.refreshContent()
        }
    }

    override fun handleMessage(message: Message): Boolean {
        UiMessageQueue.decodeString(message.what)
        return when (message.what) {
            4 -> {
                onUiAction(message.arg1, message.arg2)
                true
            }
            5, 6 -> {
                waitActivity.handleShowAuthSignMessage(message)
                true
            }
            11 -> {
                val nativeMsg = NativeMessage(message)
                currentSession().setMessage(nativeMsg)
                if (!waitActivity.isAllowed(currentSession().currentMessage())) {
                    currentSession().setMessage(null)
                }
                true
            }
            14 -> {
                currentSession().setPendingMessage(NativeMessage(message))
                controller.onFailed()
                true
            }
            16 -> {
                currentSession().setPendingMessage(null)
                waitActivity.hideLoading()
                true
            }
            20 -> {
                onRefresh(message.arg1)
                true
            }
            else -> super.handleMessage(message)
        }
    }
}
