/*
 * Suspending two-argument lambda that ignores its input and completes with a boxed true. invoke
 * builds a new instance through create and runs it at once with Unit as the result.
 */
package app.ui

import kotlin.coroutines.Continuation

class SuspendTrueLambda(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendTrueLambda(completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invokeSuspend(result: Any?): Any? {
        // The returned suspension marker is discarded, because the body never suspends.
        SuspendIntrinsics.coroutineSuspended()
        // Only label 0 is valid. The lambda has no suspension points, so any other label throws.
        if (this.label != 0) {
            throw IllegalStateException(RuntimeChecks.decodeString("", (SeedGenerator.value() xor 0xffff9470.toInt()).toShort(), (SeedGenerator.value() xor 0xffffc46b.toInt()).toShort()).toString())
        }
        // A failed result is rethrown here, before true is returned.
        ResultKt.throwOnFailure(result)
        return PrimitiveBoxes.boxBoolean(true)
    }

    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? {
        return (create(value, completion) as SuspendTrueLambda).invokeSuspend(Unit)
    }
}
