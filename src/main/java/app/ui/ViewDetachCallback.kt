/*
 * A cleanup lambda that removes listener from view's attach-state listeners, then removes callback
 * through view.removeListener. Calling it again repeats both removals.
 */
package app.ui

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView

internal class ViewDetachCallback(
    private val view: AbstractComposeView,
    private val listener: View.OnAttachStateChangeListener,
    private val callback: Callback5
) : () -> Unit {
    override fun invoke() {
        cleanup()
    }

    fun cleanup() {
        view.removeOnAttachStateChangeListener(listener)
        view.removeListener(callback)
    }
}
