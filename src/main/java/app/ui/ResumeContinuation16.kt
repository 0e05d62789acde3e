/*
 * Holds the state of a suspending call. When the reduced selector is 6, invokeSuspend stores the
 * resumed result and sets the top bit of label, which by the coroutine convention marks a resume
 * rather than a fresh call. It then re-enters CoroutineHelpersKt.suspendFor with this
 * continuation, and other remainders go to the superclass.
 */
package app.ui

class ResumeContinuation16(completion: Continuation2<in ResumeContinuation16>?) : ContinuationImpl7(completion as Continuation2<Any?>?) {
    var result: Any? = null
    var label: Int = 0
    var suspendValue: Any? = null

    override fun invokeSuspend(result: Any?): Any? = dispatchImpl(484945, result)

    private fun dispatchImpl(selector: Int, vararg args: Any?): Any? {
        // Selectors are reduced by a runtime key before matching.
        val remainder = selector % (0x866613cd.toInt() xor DispatchSeed.next())
        when (remainder) {
            6 -> {
                this.result = args[0]
                label = label or Int.MIN_VALUE
                return CoroutineHelpersKt.suspendFor(null, this)
            }
            else -> return super.dispatch(remainder, *args)
        }
    }

    override fun dispatch(selector: Int, vararg args: Any?): Any? = dispatchImpl(selector, *args)
}
