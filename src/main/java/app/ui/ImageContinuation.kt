/*
 * Continuation for image results that also waits on cancellation, redeclaring its CaptureTarget
 * context and its completion, registration, dispatch and cancellation hooks.
 */
package app.ui

interface ImageContinuation<in T> : Continuation2<T>, CancellationWaiter {

    override val context: CaptureTarget

    override fun releaseOnCompletion(handle: ReleaseHandle)

    override fun tryComplete(clause: Any?, result: Any?): Boolean

    override fun onRegistered(result: Any?)

    override fun dispatch(id: Int, vararg args: Any?): Any?

    override fun onCancelled(segment: CancellationSegment, index: Int)
}
