/*
 * Coroutine body, written as a state machine, that starts a nested coroutine for the activity and
 * finishes once that coroutine has finished. invoke casts its two arguments to a scope and a
 * continuation. presenterFor then builds a fresh instance bound to that continuation and runs its
 * first step. Step 0 passes a ContinuationImpl7 block to ChannelBuilderKt.startCoroutine with
 * Modifier3.Empty.
 */
package app.ui

import com.weltatro.bus.activities.stepup.face.FaceTermsActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FaceTermsCoroutine2(
    private val activity: FaceTermsActivity,
    completion: Continuation<in FaceTermsCoroutine2>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the nested start and 1 after it suspended; any other value throws.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return FaceTermsCoroutine2(activity, completion as Continuation<FaceTermsCoroutine2>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return presenterFor(p1 as CoroutineScope3, p2 as Continuation<in Unit>)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineState = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                ResultKt2.throwOnFailure(result)
                val block = ContinuationImpl7(activity, null)
                label = 1
                // The label is set before the call, so a resume after suspension lands in step 1
                // instead of restarting.
                if (ChannelBuilderKt.startCoroutine(activity, Modifier3.Empty, block, this) != coroutineState) {
                    return Unit
                }
                return coroutineState
            }
            1 -> {
                ResultKt2.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("")
        }
    }

    fun presenterFor(scope: CoroutineScope3, continuation: Continuation<in Unit>): Any? {
        return (create(scope, continuation) as FaceTermsCoroutine2).invokeSuspend(Unit)
    }
}
