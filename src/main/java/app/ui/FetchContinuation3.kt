/*
 * Holds the state of a suspended fetch. On resume it stores the result, sets the sign bit of label
 * and calls source.fetch again with itself, boxing any return value that is not the suspension
 * marker.
 */
package app.ui

internal class FetchContinuation3(private val source: ResultSource, ca: TaskContinuation<Any?>?) : ContinuationBase(completion = ca) {

    var result: Any? = null
    var offset: Long = 0
    var index: Int = 0
    var label: Int = 0
    var firstHolder: Any? = null
    var secondHolder: Any? = null

    override fun invokeSuspend(o: Any?): Any? {
        result = o
        label = label or Int.MIN_VALUE
        val r = source.fetch(null, 0, 0L, this)
        return if (r !== CoroutineMarkers.suspended()) {
            ResultValue.box(r)
        } else r
    }
}
