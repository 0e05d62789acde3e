package app.ui

internal class ResumeContinuation15<E>(completion: Continuation2<ResumeContinuation15<*>>?) : ContinuationImpl7(completion) {
    var receiver: Any? = null
    var value: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.value = result
        // The sign bit marks the call as a resumption.
        this.label = this.label or Integer.MIN_VALUE
        return IteratorStepKt.step(null, this)
    }
}
