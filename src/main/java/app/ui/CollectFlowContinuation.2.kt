/*
 * Resumes a suspended collectFlow: it stores the resumed result, sets the label's top bit, and
 * re-enters collectFlow with itself.
 */
package app.ui

class CollectFlowContinuation<I>(completion: ResumeTarget<in CollectFlowContinuation<*>>) : ContinuationBase(completion) {
    var label = 0
    var arrayEntry: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        arrayEntry = result
        label = label or Int.MIN_VALUE
        return collectFlow(null, null, this)
    }
}
