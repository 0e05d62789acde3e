/*
 * On resumption, stores the result, sets the top bit of label, then calls repository.loadPage
 * again, passing itself.
 */
package app.ui

class SuspendContinuation45(
    private val repository: PageRepository,
    completion: Continuation<Any?>,
) : ContinuationImpl7(completion) {

    var result: Any? = null

    var label: Int = 0

    var owner: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.loadPage(this)
    }
}
