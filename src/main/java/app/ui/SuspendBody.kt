/*
 * Continuation that, on each resume, stores the incoming result, sets the top bit of label, and
 * calls props.invoke again with null and itself, returning whatever that call returns.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class SuspendBody(
  private val props: ContinuationWrapper9,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

  private var label: Int = 0
  private var result: Any? = null

  override fun invokeSuspend(result : Any?): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return props.invoke(null, this)
  }
}
