/*
 * Completion handler that removes its frame callback from the dispatcher, whatever cause it is
 * given, including null.
 */
package app.ui

import android.view.Choreographer

class FrameCallbackRemover2(
    private val dispatcher: ChoreographerDispatcher,
    private val callback: Choreographer.FrameCallback
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        dispatcher.removeFrameCallback(callback)
    }
}
