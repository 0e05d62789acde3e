/*
 * Continuation frame for a suspending call on owner. When it is resumed, invokeSuspend stores the
 * outcome in result, sets the sign bit of label and runs owner.run again with this frame as its
 * continuation. invokeSuspend and dispatch share one router, which reduces the id by a seeded
 * modulus and passes every other operation to the base class.
 */
package app.ui

class SuspendRenderLambda(
    @JvmField val owner: RequireContinuation,
    completion: Continuation2<in SuspendRenderLambda>?,
) : ContinuationBase2(completion) {
    @JvmField var result: kotlin.Any? = null

    @JvmField var label: Int = 0

    @JvmField var savedState: kotlin.Any? = null

    // Routes by operation id; id 6 stores the result and resumes the owner.
    private fun invokeInternal(id: Int, vararg args: kotlin.Any?): kotlin.Any? {
        val operation = id % (0x866613cd.toInt() xor Seeds.nextSeed())
        when (operation) {
            6 -> {
                result = args[0]
                label = label or Int.MIN_VALUE
                return owner.run(null, this)
            }
            else -> return super.dispatch(operation, *args)
        }
    }

    override fun invokeSuspend(outcome: kotlin.Any?): kotlin.Any? {
        return invokeInternal(139509, outcome)
    }

    override fun dispatch(id: Int, vararg args: kotlin.Any?): kotlin.Any? {
        return invokeInternal(id, *args)
    }
}
