package app.ui

import android.view.KeyEvent

/**
 * Returns true when the dispatched key event is handled or pending.
 */
object KeyEventFilter : (KeyEventWrapper) -> Boolean {
    override fun invoke(wrapper: KeyEventWrapper): Boolean {
        return filter(wrapper.unwrap())
    }

    fun filter(event: KeyEvent): Boolean {
        val result = KeyDispatch.owner().handle(event)
        return result == KeyResult.HANDLED || result == KeyResult.PENDING
    }
}
