/*
 * Holds a suspended call's state for host.run: invokeSuspend stores the resumed result, sets
 * label's sign bit, and passes this continuation back into run.
 */
package app.ui

class FlowContinuation2(@JvmField val host: SeedGenerator2, completion: Continuation2<in FlowContinuation2>) : ContinuationBase(completion) {
    var state: Any? = null
    var label = 0
    var result = 0
    var o1: Any? = null
    var o2: Any? = null
    var count = 0

    override fun invokeSuspend(result: Any): Any? {
        state = result
        label = label.toInt() or Integer.MIN_VALUE
        return host.run(null, this)
    }
}
