/*
 * A Choreographer frame callback that runs block with the frame time in nanoseconds and resumes
 * continuation with the outcome.
 */
package app.ui

import android.view.Choreographer

private class FrameCallbackRunner(
    val continuation: Delegate,
    val frameClock: ChoreographerFrameClock,
    val block: SingleArgFunction<Any?, Any?>
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        val result = try {
            Result.success(block.invoke(frameTimeNanos))
        } catch (e: Throwable) {
            Result.failure(e)
        }
        continuation.resumeWith(result)
    }
}
