/*
 * Continuation frame for MapSuspendStateMachine whose resume path goes through dispatch. The
 * matching case stores the resumed value, sets the sign bit of state and re-enters the outer
 * machine with this frame.
 */
package app.ui

class ResumeState(
    @JvmField val outer: MapSuspendStateMachine,
    completion: Resumable<Any?>?
) : ContinuationFrame(completion) {

    @JvmField var arg: Any? = null
    @JvmField var result: Any? = null
    @JvmField var state: Int = 0

    override fun invokeSuspend(value: Any?): Any? = dispatch(199296, value)

    // Routes each call id to its operation.
    override fun dispatch(id: Int, vararg args: Any?): Any? {
        // Any id that does not reduce to the resume case goes to the base dispatch.
        val index = id % (0x866613cd.toInt() xor DispatchSeed.get())
        return when (index) {
            6 -> {
                result = args[0]
                state = state or Int.MIN_VALUE
                outer.invokeSuspendResult(null, this)
            }
            else -> super.dispatch(index, *args)
        }
    }
}
