/*
 * Continuation frame for CoroutineStarters.startCoroutine that keeps the result, label and several
 * untyped and float slots across suspension.
 */
package app.ui

class SuspendingState(continuation: Continuation<in SuspendingState>) : ContinuationImpl7(continuation as Continuation<Any?>) {
  @JvmField
  var result: Any? = null

  @JvmField
  var first: Any? = null

  @JvmField
  var label: Int = 0

  var sheet: Any? = null
  var data: Any? = null
  var offset: Float = 0f
  var scale: Float = 0f
  var value: Any? = null

  override fun invokeSuspend(value: Any?): Any? {
    this.result = value
    this.label = this.label or Int.MIN_VALUE
    // Re-enters with null and zero arguments, and this frame last.
    return CoroutineStarters.startCoroutine(null, 0, 0, null, this)
  }
}
