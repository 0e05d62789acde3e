package app.ui

import android.view.KeyEvent
import androidx.compose.ui.platform.AndroidComposeView

/**
 * Dispatches the stored [event] to the stored [view] when invoked.
 *
 * @param view The [AndroidComposeView] instance that receives the key event.
 * @param event The [KeyEvent] to be dispatched.
 */
class DispatchKeyEventAction(
	@JvmField val view: AndroidComposeView,
	@JvmField val event: KeyEvent,
) : MixinResult(0), Function0<Boolean> {

	/**
	 * Dispatches the stored [event] to the associated [view].
	 *
	 * @return the result of the dispatch.
	 */
	override fun invoke(): Boolean {
		return AndroidComposeView.dispatchKeyEvent(view, event)
	}
}
