/*
 * Runs collectBlock once as a hand-written coroutine state machine. invoke builds a fresh instance
 * through create, which stores the CoroutineScope in capturedScope, and then starts invokeSuspend
 * with a successful Unit result. label tells invokeSuspend whether collectBlock has already been
 * called, so a resume after suspension only rethrows a failure and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class CollectContinuation31(
    val collectBlock: Function2<CollectorScope<Any?>, Continuation<Unit>, Any?>,
    val effectReceiver: Callback3<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before collectBlock is called and 1 after it; any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0

    // Receiver scope handed over by create before the first resume.
    var capturedScope: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = capturedScope as CoroutineScope
                val collectorScope = CollectorScope(effectReceiver, scope.coroutineContext)
                // Set before the call so that, if collectBlock suspends, the later resume enters
                // branch 1 instead of calling it again.
                label = 1
                if (collectBlock.invoke(collectorScope, this) === suspended) {
                    return suspended
                }
            }
            // On a resume after suspension, a failed result is rethrown here; otherwise control
            // falls through to return Unit.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException(
                CacheUtils.decodeWithOffset(
                    "",
                    (SeedSource.value() xor 0xffffc3bd.toInt()).toShort(),
                    (SeedSource.value() xor 0xffff9ed8.toInt()).toShort()
                )
            )
        }

        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = CollectContinuation31(collectBlock, effectReceiver, completion as Continuation<Any?>)
        continuation.capturedScope = value
        return continuation
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CollectContinuation31).invokeSuspend(Result.success(Unit))
    }
}
