/*
 * Continuation state for StepRunner: on resume it stores the incoming result, sets a flag bit and
 * calls owner.resume again with itself.
 */
package app.ui

internal class ContinuationImpl2(
    val owner: StepRunner,
    completion: Continuation2
) : ContinuationImpl7(completion) {
    var result: Any? = null
    var bits = 0
    var saved: Any? = null

    override fun invokeSuspend(param: Any?): Any? = switchOn(478302, param)

    private fun switchOn(code: Int, vararg args: Any?): Any? {
        val slot = code % (0x866613cd.toInt() xor SlotStore.next())
        // Slot 6 handles resumption, and every other slot goes to the parent dispatch.
        if (slot == 6) {
            result = args[0]
            bits = bits or 0x80000000.toInt()
            return owner.resume(null, this)
        }
        return super.dispatch(slot, *args)
    }

    override fun dispatch(code: Int, vararg args: Any?): Any? = switchOn(code, *args)
}
