/*
 * Forwards every motion event to the motion handler's current handler; only on a down event does
 * the handler's result also update the press gesture state.
 */
package app.ui

import android.view.MotionEvent

class MotionEventHandler(private val pressGestureHandler: PressGestureHandler, private val motionHandler: MotionHandler) : Function1<MotionEvent, Unit> {
    override fun invoke(motionEvent: MotionEvent) {
        // A masked action of 0 is a down event; a true result maps to Pressed and anything else to
        // Released.
        if (motionEvent.actionMasked == 0) {
            this.pressGestureHandler.setGestureState(
                if (this.motionHandler.handler().invoke(motionEvent) as Boolean) {
                    GestureState.Pressed
                } else GestureState.Released
            )
        } else {
            this.motionHandler.handler().invoke(motionEvent)
        }
    }
}
