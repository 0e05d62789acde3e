/*
 * Routes Android messages from a BankIDActivity to a TargetController by their what code:
 * lifecycle codes call the matching callback method, and code 11 carries a nested code that sets
 * the loading flag before a NativeMessage goes to activityCallback(). Each matched branch returns
 * true; unmatched codes, including code 11 with an unknown nested code, fall back to
 * BankIdMessageHandler5.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.application.BankIDActivity

class BankIdHandler2(activity: BankIDActivity, override val target: DispatchTarget, override val callback: TargetController) : BankIdMessageHandler5(activity, target, callback) {
    override fun handleMessage(message: Message) : Boolean = when (message.what)
    { 34 -> { callback.onStart(message)
        true }
        // The safe cast hands onError null when obj is not a Callback3, instead of throwing.
        ExceptionHandler.EXCEPTION.code() -> { callback.onError((message.obj as? Callback3))
            true }
            43 -> { callback.onResume(message)
                true }
                2 -> { callback.onPause(message)
                    true }
                    36 -> { callback.onDestroy(message)
                        true }
                        39 -> { callback.onSave(message)
                            true }
                            51 -> { callback.onLoad(message)
                                true }
                                11 -> when (NativeMessage.codeOf(message)) {
                                    // Codes 22 and 24 turn loading on and 23 and 25 turn it off,
                                    // each before the activity sees the message.
                                    22, 24 -> { callback.setLoading(true)
                                        activityCallback().handle(NativeMessage(message))
                                        true }
                                    23, 25 -> { callback.setLoading(false)
                                        activityCallback().handle(NativeMessage(message))
                                        true }
                                    else -> super.handleMessage(message) }
                                else -> super.handleMessage(message) }
    override fun stop() { callback.onStop() }
    companion object { const val LIMIT = 8 }
}
