/*
 * Resumes a suspended collect: it stores the incoming result and calls owner.collect again with
 * itself.
 */
package app.ui

internal class NodeCollectContinuation(
    private val owner: CollectorWrapper4,
    completion: Continuation2<Any?>?,
) : ContinuationImpl7(completion) {
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        return owner.collect(null, this)
    }
}
