/*
 * Saves the resumed value and calls collectInternal again with itself, so collection continues
 * from the state held in label.
 */
package app.ui

import kotlin.coroutines.Continuation

/**
 * Continuation that re-enters [ViewFlowCollector.collectInternal] when resumed.
 */
class ListIconContinuation(
    @JvmField val source: ViewFlowCollector<*>,
    completion: Continuation<in ListIconContinuation>?,
) : ContinuationImpl(@Suppress("UNCHECKED_CAST") (completion as Continuation<Any?>?)) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(o: Any?): Any? {
        this.result = o
        // Sets the sign bit of label while keeping its lower bits.
        this.label = this.label or Integer.MIN_VALUE
        return source.collectInternal(null, this)
    }
}
