/*
 * Holds suspend state for a ComposeOwner call; on resume it stores the result and re-enters
 * ComposeOwner.resume with itself.
 */
package app.ui

import kotlin.coroutines.Continuation

class ContinuationImpl6(
    private val owner: ComposeOwner,
    completion: Continuation<Any?>?
) : ContinuationImpl7(completion) {
    var result: Any? = null
    var pendingValue: Any? = null
    var label: Int = 0
    var extra: Any? = null

    override fun invokeSuspend(o: Any?): Any? {
        result = o
        // The sign bit is set on label while its lower bits are kept, before resume reads this
        // object.
        label = label.or(Int.MIN_VALUE)
        val owner = owner
        return ComposeOwner.resume(owner, this)
    }
}
