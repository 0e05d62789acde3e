/*
 * Continuation state for a suspending ColorStrings.resumeWith call. On resume it stores the result
 * and calls resumeWith again, passing only itself.
 */
package app.ui

import kotlin.coroutines.Continuation

class ResumeContinuation(
    completion: Continuation<in ResumeContinuation>
) : ContinuationBase(completion as Continuation<Any?>) {

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits, so a label of 1 becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        return ColorStrings.resumeWith(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            this
        )
    }
}
