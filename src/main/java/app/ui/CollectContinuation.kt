/*
 * Continuation for a suspended collect call on ObjectArrayCollector; on resumption it stores the
 * result and calls collect again with itself.
 */
package app.ui

import kotlin.coroutines.Continuation

class CollectContinuation(
    private val scope: ObjectArrayCollector,
    completion: Continuation<Unit>?,
) : ContinuationBase(completion) {

    var value: Any? = null
    var state: Int = 0
    var label: Int = 0
    var first: Any? = null
    var second: Any? = null
    var step: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        value = result
        // Sets the highest bit of state and leaves the lower bits unchanged.
        state = state or Integer.MIN_VALUE
        return scope.collect(null, this)
    }
}
