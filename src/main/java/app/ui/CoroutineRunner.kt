@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CoroutineRunner(
    private val block: Function1<Continuation<Unit>, Any?>,
    completion: Continuation<CoroutineRunner>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Request2, Continuation<Unit>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> =
        CoroutineRunner(block, completion as Continuation<CoroutineRunner>?)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                this.label = 1
                if (this.block.invoke(this) === coroutine_suspended) return coroutine_suspended
            }
            1 -> {
                result.throwOnFailure()
            }
            else -> throw IllegalStateException(DigestHelper.decode("", (PcgRandom.nextKey() xor 0xffff8cfe.toInt()).toShort(), (PcgRandom.nextKey() xor 0xffff912c.toInt()).toShort()))
        }
        return kotlin.Unit
    }

    override fun invoke(p1: Request2, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CoroutineRunner).invokeSuspend(Result.success(Unit))
    }
}
