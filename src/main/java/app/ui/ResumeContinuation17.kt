/*
 * A continuation for a ResumeOwner whose dispatcher picks a branch from the mask modulo a value
 * derived from SlotStore.current(); branches other than slot 6 go to the base class. invokeSuspend
 * passes the resume result with a fixed mask. In slot 6 the result is stored in pending, the sign
 * bit of counter is set, and owner.call is re-entered with this continuation.
 */
package app.ui

class ResumeContinuation17(val owner: ResumeOwner, completion: Continuation2<Any?>?) : ContinuationImpl7(completion) {
    var savedA: Any? = null
    var savedB: Any? = null
    var pending: Any? = null
    var label: Int = 0
    var savedC: Any? = null
    var savedD: Any? = null
    var counter: Int = 0

    private fun dispatch(mask: Int, vararg args: Any?): Any? {
        val slot = mask % (0x866613cd.toInt() xor SlotStore.current())
        return when (slot) {
            6 -> {
                this.pending = args[0]
                // Sets the sign bit and keeps every other bit: a counter of 0 becomes
                // Int.MIN_VALUE, and a counter whose sign bit is already set is unchanged.
                this.counter = counter + Int.MIN_VALUE - (counter and Int.MIN_VALUE)
                // The value of owner.call, given null and this continuation, is returned as the
                // result of invokeSuspend.
                owner.call(null, this)
            }

            else -> super.invokeDispatch(slot, *args)
        }
    }

    override fun invokeSuspend(result: Any?): Any? = dispatch(39864, result)

    override fun invokeDispatch(mask: Int, vararg args: Any?): Any? = dispatch(mask, *args)
}
