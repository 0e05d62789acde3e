package app.ui

internal class SuspendingContinuation5(
    val `receiver$0`: EvictionQueueOwner,
    p1: Continuation<in SuspendingContinuation5>?
) :
    ContinuationBase(p1 as Continuation<Any?>?) {
    var `label$0`: Int = 0
    var `Z$0`: Boolean = false
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `result$0`: Any? = null

    // Stores the result, marks the call as resumed and re-enters the suspending function
    override fun invokeSuspend(`$result`: Any?): Any? {
        `result$0` = `$result`
        `label$0` = `label$0` or Int.MIN_VALUE
        return this.`receiver$0`.evictionQueue(null, null, false, null, this)
    }
}
