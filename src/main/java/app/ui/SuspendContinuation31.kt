/*
 * Continuation for SuspendBody.body: on resume with reduced selector 6 it saves the result, flags
 * label with its top bit and calls body again with owner, two nulls and itself, while other
 * remainders go to the superclass dispatch.
 */
package app.ui

class SuspendContinuation31(val owner: SuspendBody, completion: Continuation2<Any?>?) : ContinuationImpl7(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? = dispatchImpl(325513, result)

    private fun dispatchImpl(selector: Int, vararg args: Any?): Any? {
        // Selectors are reduced by a runtime key before matching.
        val remainder = selector % (0x866613cd.toInt() xor DispatchSeed.next())
        when (remainder) {
            6 -> {
                this.result = args[0]
                label = label or Int.MIN_VALUE
                return SuspendBody.body(owner, null, null, this)
            }
            else -> return super.dispatch(remainder, *args)
        }
    }

    override fun dispatch(selector: Int, vararg args: Any?): Any? = dispatchImpl(selector, *args)
}
