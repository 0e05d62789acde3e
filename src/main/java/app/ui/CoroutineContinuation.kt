package app.ui

class CoroutineContinuation(
    val owner: ItemsCollector,
    completion: Continuation<Any?>?
) : ContinuationBase(completion) {
    var savedValue: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.collect(this)
    }
}
