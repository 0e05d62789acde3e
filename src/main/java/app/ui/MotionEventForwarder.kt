/*
 * Function object that passes every motion event straight to the handler's handler method.
 */
package app.ui

import android.view.MotionEvent

class MotionEventForwarder(private val motionHandler: MotionHandler) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) { motionHandler.handler(event) }
}
