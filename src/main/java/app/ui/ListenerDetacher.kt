/*
 * Removes the scroll, layout and attach listeners from a view when invoked, which makes it a
 * single detach callback.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Lambda

internal class ListenerDetacher(
    private val view: View,
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener,
    private val layoutListener: View.OnLayoutChangeListener,
    private val attachListener: View.OnAttachStateChangeListener,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The observer is read when the callback runs, so removal goes to the view's current
        // observer.
        val viewTreeObserver = view.viewTreeObserver
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        view.removeOnLayoutChangeListener(layoutListener)
        view.removeOnAttachStateChangeListener(attachListener)
    }
}
