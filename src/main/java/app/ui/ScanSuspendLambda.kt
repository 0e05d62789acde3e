package app.ui

class ScanSuspendLambda<T>(completion: Continuation2<in ScanSuspendLambda<*>>?) : ContinuationImpl7(completion) {
    var result: Any? = null
    var label: Int = 0
    var extra: Any? = null
    override fun invokeSuspend(input: Any?): Any? {
        result = input
        // Flags the continuation as resumed before re-entering the suspending call.
        label = label or Integer.MIN_VALUE
        return FlowBuilder.await(null, this)
    }
}
