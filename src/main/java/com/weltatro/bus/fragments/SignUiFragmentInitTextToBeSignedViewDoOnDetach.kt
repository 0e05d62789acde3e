/*
 * Removes a scroll-changed listener from a view's tree observer when the view detaches, and
 * unregisters itself from the watched view so it acts only once. The isAlive check avoids calling
 * a tree observer that is no longer valid.
 */
package com.weltatro.bus.fragments

import android.view.View
import android.view.ViewTreeObserver
import vh.Keep

@Keep
class SignUiFragmentInitTextToBeSignedViewDoOnDetach(
    private val view: View,
    private val listener: ViewTreeObserver.OnScrollChangedListener
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Do nothing.
    }

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        val observer: ViewTreeObserver = view.viewTreeObserver
        if (observer.isAlive) {
            observer.removeOnScrollChangedListener(listener)
        }
    }
}
