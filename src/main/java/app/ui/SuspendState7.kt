/*
 * Holds coroutine state and, on resume, saves the result, marks resumePoint and calls
 * FlowOps.suspendCall with itself as the continuation.
 */
package app.ui

import kotlin.coroutines.Continuation

class SuspendState7(
    continuation: Continuation<in SuspendState7>?,
) : ContinuationBase(continuation) {
    var myState: Any? = null
    var reactor: Float = 0f
    var keyEntry: Any? = null
    var blockAdapter: Any? = null
    var restoredStmt: Any? = null
    var restoredOffset: Any? = null
    var resumedBlock: Any? = null
    var resumePoint: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        restoredStmt = result
        // Setting the sign bit keeps the lower bits, so a resumePoint of 0 becomes
        // Integer.MIN_VALUE.
        resumePoint = resumePoint or Integer.MIN_VALUE
        return FlowOps.suspendCall(
            null,
            0L,
            null,
            this
        )
    }
}
