/*
 * Holds the suspended state of a collect call on a flow collector: a label plus slots for values
 * kept across suspension, and resuming stores the result, sets label's sign bit and re-enters
 * collect with a null value and this same object.
 */
package app.ui

internal class CollectContinuation5(flow: FlowCollector, `continuation`: Continuation2<Any?>?) : ContinuationImpl7(`continuation`) {
    val flow: FlowCollector

    var label: Int = 0

    var first: Any? = null

    var second: Any? = null

    var temp: Any? = null

    var result: Any? = null

    init {
        this.flow = flow
    }

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.Companion.MIN_VALUE
        return this.flow.collect(null, this)
    }
}
