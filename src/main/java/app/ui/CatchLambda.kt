/*
 * Acts as a three-argument suspend handler that takes a collector, a throwable and a continuation.
 * Each invoke builds a fresh instance bound to the same holder and runs its body once, closing
 * whatever source the holder has.
 */
package app.ui

import kotlin.coroutines.Continuation

/** Handler that closes the source kept in [holder], if one is set. */
class CatchLambda(
    val holder: Holder2<ByteSource>,
    completion: Continuation<Unit>?,
) : SuspendLambdaBase2(3, completion), Function3<FlowCollector<StreamItem>, Throwable, Continuation<Unit>, Any?> {
    var label = 0
    override operator fun invoke(p1: FlowCollector<StreamItem>, p2: Throwable, p3: Continuation<Unit>): Any? =
        CatchLambda(holder, p3).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // The body never suspends, so label stays 0; running the same instance again would not
        // pass this check.
        check(label == 0) { "" }
        ResultChecks.throwOnFailure(result)
        holder.value?.close()
        return Unit
    }
}
