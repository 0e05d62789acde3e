/*
 * Continuation frame that, when resumed, stores the result, sets the sign bit of state and
 * re-enters the captured ScopedContinuation with itself.
 */
package app.ui

internal class ResumableContinuation4<T>(
  @JvmField val continuation: ScopedContinuation,
  completion: Continuation2
) : ContinuationImpl7(completion) {
  @JvmField
  var result: Any? = null

  @JvmField
  var state = 0

  @JvmField
  var label: Any? = null
  
  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Integer.MIN_VALUE sets only bit 31, leaving the lower state bits intact.
    state = state or Integer.MIN_VALUE
    return continuation.execute(0L, null, this)
  }
}
