package app.ui

import android.view.KeyEvent

/**
 * KeyEventHandler function wrapper.
 */

internal class KeyEventHandler2(
    private val callback: KeyCallback
) : (KeyEventWrapper) -> Boolean {
    /**
     * Unwraps the key event and handles it.
     */

    override fun invoke(
        event: KeyEventWrapper
    ): Boolean =
        handle(event.event)

    /**
     * Handles a KeyEvent.
     * Runs the callback when the key matches and reports whether it did.
     */

    fun handle(
        event: KeyEvent
    ): Boolean {
        val match =
            KeyEventUtils.isMatchingKey(
                event
            )

        return when {
            match -> {
                callback.onKeyMatched()
                true
            }

            else ->
                false
        }
    }
}
