/*
 * When invoked, removes the stored frame callback from the clock's choreographer, ignoring the
 * cause, which may be null.
 */
package app.ui

import android.view.Choreographer

class FrameCallbackDisposer(
    val clock: ChoreographerFrameClock,
    val callback: Choreographer.FrameCallback
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        clock.choreographer.removeFrameCallback(callback)
    }
}
