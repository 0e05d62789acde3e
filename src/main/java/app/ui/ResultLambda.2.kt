/*
 * Adapts a three-argument suspending block into a restartable state machine. invoke builds a fresh
 * instance carrying the scope and arguments, then starts it. With label 0, the instance calls the
 * block with itself as continuation and returns COROUTINE_SUSPENDED if the block suspends.
 * Resumption enters label 1, which only rethrows a failed result and completes with Unit.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class ResultLambda(
    private val block: Function3<app.ui.ReadScope, Array<out Any?>, Continuation<Unit>, Any?>,
    completion: Continuation<Unit>?,
) :
    SuspendLambdaBase2(3, completion), Function3<ReadScope, Array<out Any?>, Continuation<Unit>, Any?> {

    var scope: Any? = null

    var label = 0

    var args: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = this.scope as ReadScope
                val args = this.args as Array<out Any?>
                // The scope field is cleared so the instance stops referencing it while suspended.
                this.scope = null
                // The label is set before the call so a later resume lands in branch 1 instead of
                // rerunning the block.
                label = 1
                if (block.invoke(scope, args, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                // This rethrows a failure delivered on resume; otherwise the lambda finishes with
                // Unit.
                ResultChecks.throwOnFailure(result)
            }
            else -> throw IllegalStateException("")
        }
        return Unit
    }

    override fun invoke(p1: ReadScope, p2: Array<out Any?>, p3: Continuation<Unit>): Any? {
        InvokeHooks.beforeInvoke()
        // Each call runs on a fresh instance that carries its own scope and arguments.
        val lambda = ResultLambda(block, p3)
        lambda.scope = p1
        lambda.args = p2
        return lambda.invokeSuspend(Unit)
    }
}
