/*
 * Continuation for a suspend call into Engine.runLoop; it stores the resume value and re-enters
 * the loop with itself.
 */
package app.ui

import kotlin.coroutines.Continuation

class SuspendResultContinuation2(val engine: Engine, completion: Continuation<in SuspendResultContinuation2>?) : ContinuationBase(completion as Continuation<Any?>?) {
    var result: Any? = null
    var savedObject: Any? = null
    var label: Int = 0
    var savedLong: Long = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // flag the continuation as resumed
        label = label or Int.MIN_VALUE
        // Both Long arguments are zero on resumption.
        return engine.runLoop(0L, 0L, this)
    }
}
