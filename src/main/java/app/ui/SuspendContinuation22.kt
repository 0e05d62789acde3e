/*
 * Continuation for runner's suspendable work: it keeps the resume result, a state label and five
 * value slots, and on resumption passes itself back to runner.run.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class SuspendContinuation22(
    @JvmField val runner: StateMachineRunner,
    completion: Continuation<Any?>?
) : ContinuationBase(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var firstValue: Any? = null
    @JvmField
    var secondValue: Any? = null
    @JvmField
    var thirdValue: Any? = null
    @JvmField
    var fourthValue: Any? = null
    @JvmField
    var fifthValue: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit, leaving the lower bits of label intact.
        this.label = this.label or Int.MIN_VALUE
        return runner.run(null, this)
    }
}
