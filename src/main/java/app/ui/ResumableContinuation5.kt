/*
 * Continuation that holds suspended state in untyped fields plus label. Both invokeSuspend and
 * dispatchCall go through dispatch, which reduces the id modulo a seed-derived value. Selector 6
 * stores the result, sets label's sign bit and re-enters ResumableBody with this object.
 */
package app.ui

internal class ResumableContinuation5<E>(
    completion: Continuation2<in ResumableContinuation5<*>>
) : ContinuationImpl7(completion) {
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var saved: Any? = null

    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    // Calls are routed by id; ids not handled here go to the superclass.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        // The reduced selector, not the original id, is passed on to the superclass.
        val selector = id % (0x866613cd.toInt() xor DispatchSeed.seed())
        return when (selector) {
            6 -> {
                this.result = args[0]
                // OR with MIN_VALUE sets the sign bit and keeps the lower bits of label.
                this.label = label or Integer.MIN_VALUE
                ResumableBody(null, this)
            }
            else -> super.dispatchCall(selector, *args)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return dispatch(651020, result)
    }

    override fun dispatchCall(id: Int, vararg args: Any?): Any? {
        return dispatch(id, *args)
    }
}
