package app.ui

import kotlin.coroutines.Continuation

/**
 * Continuation for [TransformingCollector.emit].
 */
class TransformContinuation(
    val owner: TransformingCollector<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl7(completion) {

    var value: Any? = null
    var label: Int = 0
    var extra: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.value = result
        // Sets the sign bit of label before resuming.
        label = label + Int.MIN_VALUE - (label and 0x80000000.toInt())
        return owner.emit(null, this)
    }
}
