/*
 * Holds the saved fields of a suspended awaitState call and re-enters that call on resume, keeping
 * the resume value in stateResult.
 */
package app.ui

import kotlin.coroutines.Continuation

public class ContinuationState19(
    continuation: Continuation<ContinuationState19>
) : ContinuationBase(continuation) {
    @JvmField public var stateA: Any? = null
    @JvmField public var stateResult: Any? = null
    @JvmField public var stateB: Any? = null
    @JvmField public var stateC: Any? = null
    @JvmField public var fraction: Float = 0f
    @JvmField public var stateD: Any? = null
    @JvmField public var stateE: Any? = null
    @JvmField public var stateBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        stateResult = result
        // Sets the sign bit of stateBits and leaves the lower bits unchanged, then calls
        // awaitState again with this object as the continuation.
        stateBits = stateBits or Integer.MIN_VALUE
        return FlowOps.awaitState(null, 0L, 0, null, this)
    }
}
