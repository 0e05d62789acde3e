/*
 * Ties a Compose view's composition to its window attachment by registering a listener that
 * disposes the composition whenever the view detaches; attaching does nothing. The returned
 * AttachListenerRemover is built from that view and listener.
 */
package app.ui

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView

internal object ComposeViewAttacher : ComposeViewFactory2 {

    override fun attach(view: AbstractComposeView): ValueProducer<Unit> {
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                view.disposeComposition()
            }
        }
        view.addOnAttachStateChangeListener(listener)

        return AttachListenerRemover(view, listener)
    }
}
