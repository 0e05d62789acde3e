/*
 * Continuation for a suspended collector call. It stores the value it resumes with, keeps two
 * spill slots and a state label, and on resume calls collector.collect again with itself as the
 * continuation.
 */
package app.ui

internal class ResumeContinuation3(
    private val collector: CollectorWrapper2,
    completion: Continuation2?
) : ContinuationImpl7(completion) {
    var result: Any? = null
    var spilled1: Any? = null
    var spilled2: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the collector.
        label = label or Int.MIN_VALUE
        return collector.collect(null, this)
    }
}
