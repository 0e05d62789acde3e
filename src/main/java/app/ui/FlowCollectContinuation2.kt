/*
 * A continuation for collecting an EventFlow. On resume it stores the result, marks the label and
 * re-enters the flow's collect with itself so that collection carries on.
 */
package app.ui

class FlowCollectContinuation2(
    val flow: EventFlow,
    continuation: Continuation2<Any?>?
) : ContinuationImpl7(continuation) {
    var value: Any? = null
    var tempValue: Any? = null
    var label: Int = 0
    var collector: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.value = result
        // Set the sign bit to flag the label as resumed
        label = label or Int.MIN_VALUE
        return flow.collect(null, this)
    }

    override fun dispatch(i: Int, vararg args: Any?): Any? {
        // Code 6 resumes this continuation, and any other residue goes to the base class.
        val code = i % (0x866613cd.toInt() xor Constants.seed())
        return when (code) {
            6 -> invokeSuspend(args[0])
            else -> super.dispatch(code, *args)
        }
    }
}
