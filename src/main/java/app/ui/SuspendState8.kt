/*
 * Continuation that resumes AsyncWork.run. route stores the resumed value in the result field,
 * sets the top bit of label and calls AsyncWork.run(null, this). All other indices go to
 * ContinuationImpl7.dispatch after they are reduced.
 */
package app.ui

class SuspendState8<E>(completion: Continuation<Any?>?) : ContinuationImpl7(completion) {
    @JvmField
    var label: Int = 0
    @JvmField
    var state: Any? = null

    // Entry 6 of the shared dispatch table resumes the suspended call
    private fun route(methodIndex: Int, vararg args: Any?): Any? {
        val index = methodIndex % (0x866613cd.toInt() xor MaskSeed.value())
        return when (index) {
            6 -> {
                // This assigns the result field declared below, which is separate from the
                // invokeSuspend parameter of the same name.
                this.result = args[0]
                // The lower bits are kept, so label 2 becomes 0x80000002.
                label = label or Int.MIN_VALUE
                AsyncWork.run(null, this)
            }

            else -> super.dispatch(index, *args)
        }
    }

    override fun dispatch(methodIndex: Int, vararg args: Any?): Any? {
        return route(methodIndex, *args)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A constant index is passed with the result as the only argument.
        return route(451730, result)
    }

    @JvmField
    var spill1: Any? = null
    @JvmField
    var spill2: Any? = null
    @JvmField
    var result: Any? = null
}
