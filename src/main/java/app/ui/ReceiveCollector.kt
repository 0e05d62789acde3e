/*
 * Acts as the resumption frame for collect on BatchSource: it holds the resumed result, a label
 * and two spill slots, and when resumed calls collect again with itself.
 */
package app.ui

import kotlin.coroutines.Continuation

class ReceiveCollector(
    @JvmField val owner: BatchSource,
    completion: Continuation<Any?>?
) : ContinuationBase(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var firstSpill: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var secondSpill: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the owner
        label = label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
