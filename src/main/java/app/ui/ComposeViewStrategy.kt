package app.ui

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Disposes the composition when the view is detached from its window, unless
 * [hasAncestorFlag] holds for it, and when the registered callback runs.
 */
object ComposeViewStrategy : ComposeViewFactory2 {
    override fun create(view: AbstractComposeView): ValueProducer<Unit> {
        val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                if (!hasAncestorFlag(view)) {
                    view.disposeComposition()
                }
            }
        }
        view.addOnAttachStateChangeListener(onAttachStateChangeListener)
        val scopeDisposable = Callback5 { view.disposeComposition() }
        removeListener(view, scopeDisposable)
        return ViewDetachCallback(view, onAttachStateChangeListener, scopeDisposable)
    }
}
