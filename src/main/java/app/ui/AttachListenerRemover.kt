/*
 * Wraps the removal of one attach-state listener from a compose view as a no-argument callable, so
 * the detach can run later as a cleanup step.
 */
package app.ui

import androidx.compose.ui.platform.AbstractComposeView

internal class AttachListenerRemover(
        private val view: AbstractComposeView,
        private val attachListener: AttachStateListener
) : Function0<Unit> {

    override fun invoke() {
        view.removeOnAttachStateChangeListener(attachListener)
    }
}
