/*
 * Each time it is invoked, this no-argument callback removes the captured attach-state listener
 * from the captured compose view.
 */
package app.ui

import androidx.compose.ui.platform.AbstractComposeView

class DetachListenerRemover(
    val view: AbstractComposeView,
    val listener: DetachListener,
) : Function0<Unit> {
    override fun invoke() {
        view.removeOnAttachStateChangeListener(listener)
    }
}
