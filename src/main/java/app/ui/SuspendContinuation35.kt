/*
 * Resumes a suspended collection. invokeSuspend stores the incoming result, sets the highest bit
 * of label while keeping its lower bits, and then re-enters collectFrom with a null first argument
 * and this object as its continuation.
 */
package app.ui

import kotlin.coroutines.Continuation

/* synthetic */ internal class SuspendContinuation35(private val collector: ItemCollector, continuation: Continuation<Any?>?) : ContinuationImpl7(continuation) {
    var label: Int = 0
    var result: Any? = null
    var value: Any? = null
    var item: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or 0x80000000.toInt()
        return collector.collectFrom(null, this)
    }
}
