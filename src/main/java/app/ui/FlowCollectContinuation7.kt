/*
 * Continuation that calls the flow's collect again when it is resumed, first recording the resume
 * value and changing the label. Only a selector whose reduced value is 6 does this; every other
 * reduced selector is handed to the base continuation.
 */
package app.ui

internal class FlowCollectContinuation7(
    private val flow: CollectableFlow2,
    continuation: Continuation<Any?>?
) : ContinuationBase(continuation) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(`$result`: Any?): Any? {
        return dispatch(
            544732,
            `$result`
        )
    }

    private fun dispatch(selector: Int, vararg args: Any?): Any? {
        val reduced = selector % (0x866613CD.toInt() xor SlotStore.slot19())
        when (reduced) {
            6 -> {
                result = args[0]
                val current = label
                // Sets the sign bit of the label
                label = current + Int.MIN_VALUE - (current and Int.MIN_VALUE)
                // This object is passed as the continuation, so a suspended collect resumes
                // through invokeSuspend and this dispatch.
                return flow.collect(null, this)
            }
            else -> return super.invokeMember(reduced, *args)
        }
    }

    override fun invokeMember(selector: Int, vararg args: Any?): Any? {
        return dispatch(selector, *args)
    }

}
