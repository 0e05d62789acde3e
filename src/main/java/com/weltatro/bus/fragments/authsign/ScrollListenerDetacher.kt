package com.weltatro.bus.fragments.authsign

import android.view.View
import android.view.ViewTreeObserver
import app.ui.Marker4

// Detaches ViewTreeObserver scroll listeners when a View is removed from the window.
@Marker4
class ScrollListenerDetacher(
    private val view: View,
    private val listener: ViewTreeObserver.OnScrollChangedListener
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Nothing to do on attachment.
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Remove self and cleanup ViewTreeObserver
        view.removeOnAttachStateChangeListener(this)
        val observer = v.viewTreeObserver
        if (observer.isAlive) {
            observer.removeOnScrollChangedListener(listener)
        }
    }
}
