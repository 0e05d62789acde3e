/*
 * Suspending coroutine body that runs a flow over the controller and cache and is not expected to
 * return. invoke creates a fresh instance bound to the given continuation and runs its first step.
 * Step 0 builds a ChannelBuilderKt2 block and hands it to ComposeHelpers.runFlow.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FaceTermsScopeAction(
    private val controller: ContextHolder8,
    private val cache: Cache2,
    completion: Continuation<in FaceTermsScopeAction>?
) : SuspendLambda(2, completion), Function2<CoroutineScope3, Continuation<in Unit>, Any?> {
    /**
     * Resume point: 0 before runFlow is called and 1 after it suspended; other values throw.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return FaceTermsScopeAction(controller, cache, completion as Continuation<FaceTermsScopeAction>)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineState = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt2.throwOnFailure(result)
                val block = ChannelBuilderKt2(controller, cache, null)
                // The label is set first, so resuming after suspension continues at step 1, which
                // only rethrows a failure.
                label = 1
                if (ComposeHelpers.runFlow(controller, block, this) == coroutineState) {
                    return coroutineState
                }
            }
            1 -> ResultKt2.throwOnFailure(result)
            else -> throw IllegalStateException("")
        }
        // runFlow never completes normally, so getting here is an error.
        throw KotlinNothingValueException()
    }

    override fun invoke(scope: CoroutineScope3, continuation: Continuation<in Unit>): Any? {
        return (create(scope, continuation) as FaceTermsScopeAction).invokeSuspend(Unit)
    }
}
