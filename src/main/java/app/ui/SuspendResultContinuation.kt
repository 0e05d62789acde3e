package app.ui

internal class SuspendResultContinuation(val converter: StateStore, completion: CoroutineContinuation<Any?>?) : ContinuationBase(completion) {
    var result: Any? = null
    var label: Int = 0
    var reconciler: Any? = null
    var providers: Any? = null
    var spilledValue: Any? = null
    var spilledState: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return converter.handle(null, this)
    }
}
