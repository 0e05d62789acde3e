/*
 * Streams a view's bounds into the channel: one value when the view attaches, or at once if it is
 * already attached, then one per scroll and one per layout change that moves an edge. The scroll
 * and layout listeners are registered only while the view is attached, and the attach listener
 * re-adds them on each reattach. The block handed to awaitClose removes all three listeners.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class BoundsTracker1(private val view: View) {

    suspend operator fun invoke(channel: MessageChannel<in Rect>) {
        val layoutListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChanged(channel, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            onScrollChanged(channel, view)
        }
        val attachListener = object : android.view.View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View) {
                channel.trySend(view.boundsOf())
                view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
                view.addOnLayoutChangeListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Removing these on detach keeps a detached view from sending bounds until it is
                // attached again.
                v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                v.removeOnLayoutChangeListener(layoutListener)
            }
        }
        // The attach listener added below reacts only to later attaches, so without this branch a
        // view that is already attached would send nothing until its next reattach.
        if (view.isAttachedToWindow) {
            channel.trySend(view.boundsOf())
            view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            view.addOnLayoutChangeListener(layoutListener)
        }
        view.addOnAttachStateChangeListener(attachListener)
        channel.awaitClose {
            view.removeOnAttachStateChangeListener(attachListener)
            view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            view.removeOnLayoutChangeListener(layoutListener)
        }
    }

    companion object {

        // Sends new bounds only when the layout edges actually moved.
        fun onLayoutChanged(
            channel: MessageChannel<in Rect>,
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // Example: a relayout from (0,0,100,50) to the same edges sends nothing, while a move
            // to (0,10,100,60) sends one value.
            if (left == oldLeft && right == oldRight && top == oldTop && bottom == oldBottom) return
            channel.trySend(v.boundsOf())
        }

        /**
         * Sends on every scroll with no comparison, so the same bounds can be sent more than once.
         */
        fun onScrollChanged(channel: MessageChannel<in Rect>, view: View) {
            channel.trySend(view.boundsOf())
        }
    }
}
