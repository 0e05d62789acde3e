package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope

class GeoRequestLambda(private val job: BackgroundJob, completion: Continuation<*>?) :
    SuspendBlock(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GeoRequestLambda(job, completion)
    }

    // Label 0 starts the job; label 1 resumes after it suspended.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {

            0 -> {
                ResultChecks.throwIfFailure(result)
                label = 1
                if (BackgroundJob.execute(job, this) === suspended) {
                    return suspended
                }
            }

            1 -> ResultChecks.throwIfFailure(result)

            else -> throw IllegalStateException(MessageDecoder.decode("", (OffsetSource.value() xor 0x2ca0).toShort()))
        }
        return Unit
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as GeoRequestLambda).invokeSuspend(Unit)
    }

}
