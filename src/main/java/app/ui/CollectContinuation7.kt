/*
 * Resumes RetryingCollector.collect: invokeSuspend saves the result in input and calls collect
 * again, passing itself.
 */
package app.ui

class CollectContinuation7(
    val collector: RetryingCollector,
    completion: Continuation2<*>?,
) : ContinuationImpl7(completion) {
    var value: Any? = null
    var input: Any? = null
    var elapsed: Long = 0
    var index: Int = 0
    var previous: Any? = null
    var current: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.input = result
        // Setting the sign bit with Int.MIN_VALUE leaves the lower label bits unchanged.
        label = label or Int.MIN_VALUE
        return collector.collect(null, this)
    }
}
