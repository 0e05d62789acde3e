/*
 * Wraps a continuation so it reports the given context, while each result goes unchanged to the
 * delegate. The delegate is exposed as the caller frame only when it is itself a stack frame.
 */
package app.ui

internal class ContextContinuation<T>(
  private val delegate: Continuation2<in T>,
  override val context: KeyedContext
) : Continuation2<T>, CoroutineStackFrame {
  override val stackTraceElement: StackTraceElement? get() = null
  override val callerFrame: CoroutineStackFrame? get() = (delegate as? CoroutineStackFrame)

  override fun resumeWith(result: Any?) = delegate.resumeWith(result)
}
