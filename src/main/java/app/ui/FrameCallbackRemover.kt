/*
 * When invoked, with or without a cause, takes callback off the shared FrameDelayProvider
 * choreographer.
 */
package app.ui

import android.view.Choreographer

internal class FrameCallbackRemover(val callback: Choreographer.FrameCallback) : SingleArgFunction {
    override fun invoke(cause: Throwable?) {
        FrameDelayProvider.choreographer.removeFrameCallback(callback)
    }
}
