/*
 * Holds the state of a suspended FlowOps2.run call: label is the resume point, and the
 * spilledValue fields keep values across suspension.
 */
package app.ui

import kotlin.coroutines.Continuation

class StateMachineContinuation2(
	completion: Continuation<in StateMachineContinuation2>?,
) : ContinuationBase(completion as Continuation<Any?>?) {
	@JvmField
	var label = 0

	@JvmField
	var spilledValue1: Any? = null

	@JvmField
	var spilledValue2: Any? = null

	@JvmField
	var spilledValue3: Any? = null

	@JvmField
	var spilledValue4: Any? = null

	@JvmField
	var spilledValue5: Any? = null

	@JvmField
	var spilledValue6: Any? = null

	@JvmField
	var spilledValue9: Any? = null

	override fun invokeSuspend(result: Any?): Any? {
		// Stores the result, sets label's sign bit while keeping the state in its lower bits, and
		// re-enters FlowOps2.run with this object.
		spilledValue9 = result
		label = label or Int.MIN_VALUE
		return FlowOps2.run(null, 0L, null, null, null, this)
	}
}
