/*
 * Bridges a Choreographer frame callback to a continuation: on the frame, the block runs with the
 * frame time and the continuation resumes with the block's outcome.
 */
package app.ui

import android.view.Choreographer

class FrameCallbackAdapter2(
    @JvmField val continuation: FrameContinuation<Any?>,
    @JvmField val block: (Long) -> Any?
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        // runCatching turns a thrown exception into a failure Result, so the continuation resumes
        // with that exception instead of the exception escaping doFrame.
        val result = runCatching { block(frameTimeNanos) }
        continuation.resumeWith(result)
    }
}
