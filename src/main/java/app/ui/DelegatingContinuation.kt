/*
 * Continuation wrapper that takes its caller and stack-trace element from the frame's current
 * stack frame and uses the delegate's context. It reports each resume to ResumeProbe before
 * forwarding the result to the delegate.
 */
package app.ui

internal class DelegatingContinuation<T>(
    private val delegate: Continuation2<T>,
    private val frame: StackTraceFrame,
) : Continuation2<T>, CoroutineStackFrame {
    private fun stackFrame() = frame.currentFrame()

    override val callerFrame: CoroutineStackFrame?
        get() = stackFrame()?.callerFrame
    override val stackTraceElement: StackTraceElement?
        get() = stackFrame()?.stackTraceElement

    override val context: KeyedContext
        get() = delegate.context

    override fun resumeWith(result: Result<T>) {
        ResumeProbe.onResume(ResumeProbe.DEFAULT, this)
        delegate.resumeWith(result)
    }

    override fun toString(): String = delegate.toString()
}
