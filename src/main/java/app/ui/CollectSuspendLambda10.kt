/*
 * Runs a suspending block against a lifecycle as a resumable state machine. invoke builds a fresh
 * instance through create and starts invokeSuspend. On label 0, invokeSuspend hands the block to
 * Dispatcher7.invoke; if that returns the suspension marker, the marker is passed up and the
 * coroutine is resumed later on label 1.
 */
package app.ui

internal class CollectSuspendLambda10 (val lifecycleScope: LifecycleScope, private val block : BinaryFunction2<Request2, Continuation2<in Unit>, Any?>, continuation: Continuation2<CollectSuspendLambda10>?) : SuspendLambdaBase2(2, continuation), BinaryFunction2<Request2, Continuation2<in Unit>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        return CollectSuspendLambda10(lifecycleScope, block, completion as Continuation2<CollectSuspendLambda10>?)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val intercepted = CoroutineSuspension.coroutineSuspended()
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val lifecycle = lifecycleScope.lifecycle
                // The label moves to 1 before the call, so a resume after suspension takes the
                // second branch instead of running the block again.
                label = 1
                if (Dispatcher7.invoke(lifecycle, block, this as Continuation2<*>) === intercepted) {
                    return intercepted
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
            }
            else -> throw IllegalStateException(CryptoUtils.decode("", (KeySource.value() xor 0x59d).toShort()))
        }
        return Unit
    }

    override fun invoke(p1: Request2, p2: Continuation2<in Unit>): Any? {
        // Each call gets a new instance from create, so label state is not shared between runs.
        return (create(p1, p2 as Continuation2<*>) as CollectSuspendLambda10).invokeSuspend(Unit)
    }
}
