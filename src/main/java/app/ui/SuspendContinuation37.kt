/*
 * Continuation for a suspended FlowBuilder.emit call: resuming stores the result, sets label's
 * sign bit and re-enters emit with this object.
 */
package app.ui

import kotlin.coroutines.Continuation

class SuspendContinuation37<S, T : S>(
	completion: Continuation<in SuspendContinuation37<*, *>>?,
) : ContinuationBase(completion as Continuation<Any?>?) {
	@JvmField
	var result: Any? = null

	@JvmField
	var label = 0

	@JvmField
	var data: Any? = null

	private fun handle(id: Int, vararg args: Any?): Any? {
		val reduced = id % (0x866613cd.toInt() xor DispatchKey.get())
		// Every other reduced id is passed on to ContinuationBase.dispatch.
		when (reduced) {
			6 -> {
				result = args[0]
				label = label or Int.MIN_VALUE
				return FlowBuilder.emit(null, null, this)
			}
			else -> return super.dispatch(reduced, *args)
		}
	}

	override fun invokeSuspend(result: Any?): Any? {
		return handle(106294, result)
	}

	override fun dispatch(id: Int, vararg args: Any?): Any? {
		return handle(id, *args)
	}
}
