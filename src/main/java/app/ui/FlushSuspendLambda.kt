/*
 * Two-argument suspend lambda that checks the incoming result, flushes the captured
 * SuspendingDensity and completes with Unit. invoke runs a fresh copy made by create directly, and
 * a label other than 0 throws IllegalStateException with a StringCrypt message instead.
 */
package app.ui

class FlushSuspendLambda(
    @JvmField val density: SuspendingDensity,
    completion: Continuation2<*>?,
) : SuspendLambdaBase2(2, completion), BinaryFunction2<Request2, Continuation2<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> = FlushSuspendLambda(density, completion)

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineSuspension.coroutineSuspended()
        if (label != 0) throw IllegalStateException(StringCrypt.getString("", (SeededRandom.seed() xor -7926).toShort()))
        throwOnFailure(result)
        density.flush()
        return Unit
    }

    override fun invoke(p1: Request2, p2: Continuation2<Unit>): Any? = (this.create(p1, p2) as FlushSuspendLambda).invokeSuspend(Unit)
}
