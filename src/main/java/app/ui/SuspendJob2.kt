/*
 * Continuation for a suspended DelayKt3.await call. On resumption route stores the result, marks
 * label and calls await again with this object as the continuation. Every other dispatch index
 * falls through to ContinuationImpl7.
 */
package app.ui

class SuspendJob2(completion: Continuation<Any?>?) : ContinuationImpl7(completion) {
    @JvmField
    var input: Any? = null
    @JvmField
    var label: Int = 0

    // Entry 6 of the shared dispatch table resumes the suspended call
    private fun route(methodIndex: Int, vararg args: Any?): Any? {
        // The index is reduced modulo a mask-derived value before matching, and any non-matching
        // index reaches super.dispatch already reduced.
        val index = methodIndex % (0x866613cd.toInt() xor MaskSeed.value())
        return when (index) {
            6 -> {
                input = args[0]
                // Sets the top bit and keeps the low bits, so label 1 becomes 0x80000001.
                label = label or Int.MIN_VALUE
                DelayKt3.await(0L, 0L, null, this)
            }

            else -> super.dispatch(index, *args)
        }
    }

    override fun dispatch(methodIndex: Int, vararg args: Any?): Any? {
        return route(methodIndex, *args)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Resumption passes a constant index with the result as the only argument.
        return route(418515, result)
    }

    @JvmField
    var output: Any? = null
    @JvmField
    var bits: Long = 0
}
