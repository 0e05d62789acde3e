/*
 * Stores a suspended task's resumed result, label and saved value; resuming records the result,
 * sets the sign bit of label and reruns TaskRunner.runTask with this state.
 */
package app.ui

import kotlin.coroutines.Continuation

public class ResumeState6(
  continuation: Continuation<ResumeState6>?,
) : ContinuationBase(continuation) {
  public var result: Any? = null

  public var label: Int = 0

  public var savedValue: Any? = null

  public override fun invokeSuspend(result: Any?): Any? = run {
    this.result = result
    this.label = this.label or Int.MIN_VALUE
    TaskRunner.runTask(null, this)
  }
}
