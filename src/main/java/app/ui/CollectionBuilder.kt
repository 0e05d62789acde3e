/*
 * Holds the saved state of a suspended call (collection, iterator, current element, resume label
 * and last result) and, when resumed, stores the incoming result and hands itself back to
 * BuilderHelper.run so the call can continue from the point its label records.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
internal class CollectionBuilder<E, C : MutableCollection<in E>>(
    completion: Continuation<in CollectionBuilder<*, *>>,
) : ContinuationBase(completion as Continuation<Any?>) {
    @JvmField
    var collection: Any? = null

    @JvmField
    var iterator: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var element: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        return dispatchInstance(511517, result)
    }

    override fun dispatch(i: Int, vararg os: Any?): Any? {
        return dispatchInstance(i, *os)
    }

    private fun dispatchInstance(i: Int, vararg os: Any?): Any? {
        val key = i % (0x866613cd.toInt() xor SlotStore.currentSlot())
        return when (key) {
            6 -> {
                this.result = os[0]
                // Sets the sign bit of label while keeping the lower bits that record where the
                // call left off.
                label = label or Int.MIN_VALUE
                BuilderHelper.run(null, null, this)
            }
            else -> super.dispatch(key, *os)
        }
    }
}
