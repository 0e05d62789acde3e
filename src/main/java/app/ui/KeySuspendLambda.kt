/*
 * Continuation that, when resumed, stores the value, flags its label and re-enters
 * FlowBuilder.build with itself.
 */
package app.ui

class KeySuspendLambda<T>(completion: CoroutineContinuation<*>?) : ContinuationBase(completion) {
    @JvmField var label: Int = 0

    @JvmField var result: Any? = null

    // Member calls are routed through a numbered switch; id 6 resumes the suspended call.
    private fun handleCall(id: Int, vararg args: Any?): Any? {
        // The id is reduced modulo a seed-derived value before matching, so callMember ids use the
        // same switch.
        val member = id % (0x866613cd.toInt() xor SeedSource.value())
        when (member) {
            6 -> {
                result = args[0]
                label = label or Int.MIN_VALUE
                return FlowBuilder.build(null, null, this)
            }
            else -> return super.callMember(member, *args)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        // Resumption goes through handleCall like every other member call.
        return handleCall(584590, o)
    }

    override fun callMember(id: Int, vararg args: Any?): Any? {
        return handleCall(id, *args)
    }
}
