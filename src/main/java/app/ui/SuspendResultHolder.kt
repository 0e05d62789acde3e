/*
 * A continuation that saves its resumed result and re-enters ValueProducer.awaitFrame with zero
 * and itself.
 */
package app.ui

class SuspendResultHolder(
    val holder: ValueProducer,
    completion: Continuation<in SuspendResultHolder>?,
) : ContinuationBase(completion) {
    var index: Any? = null
    var savedFirst: Any? = null
    var label: Int = 0
    var savedSecond: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        index = result
        // Marks the continuation as resumed before re-entering awaitFrame.
        label = label or Int.MIN_VALUE
        // Whatever awaitFrame returns, a suspension marker included, goes straight back to the
        // caller.
        return holder.awaitFrame(0L, this)
    }
}
