/*
 * Continuation frame for owner.suspendWith that holds the result, label and saved values between
 * resumptions.
 */
package app.ui

class SuspendWrapper6(
  @JvmField val owner: Seeds,
  continuation: Continuation<in SuspendWrapper6>
) : ContinuationImpl7(continuation as Continuation<Any?>) {
  @JvmField
  var result: Any? = null

  @JvmField
  var saved: Any? = null

  @JvmField
  var label: Int = 0

  @JvmField
  var seed: Long = 0

  override fun invokeSuspend(value: Any?): Any? {
    this.result = value
    // Sets the sign bit of label before re-entering suspendWith.
    this.label = this.label or Int.MIN_VALUE
    return owner.suspendWith(0, 0, this)
  }
}
