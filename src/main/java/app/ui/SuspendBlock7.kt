/*
 * Coroutine state machine that suspends until the handler's services result is ready and returns
 * it. invoke builds a fresh block for the same handler and starts it with UnitValue. Label 0
 * awaits the result; label 1 rethrows a failed result or returns it. Any other label throws
 * IllegalStateException with a message built at runtime.
 */
package app.ui

class SuspendBlock7(handler: GattCallbackHandler, completion: Continuation2<Any?>?) :
    SuspendLambdaBase2(2, completion), BinaryFunction2<CoroutineScope3, Continuation2<GattClient>, Any?> {

    @JvmField
    var label = 0

    private val handler = handler

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt2.throwOnFailure(result)
                val flow: PendingResult<GattClient> = handler.services
                // label is set before awaiting so the next invokeSuspend call, carrying the
                // awaited result, takes branch 1.
                label = 1
                return flow.await(this)
            }
            1 -> {
                ResultKt2.throwOnFailure(result)
                return result
            }
            else -> {
                val seed = PcgRandom.seed()
                throw IllegalStateException(
                    StringDecoder.decode(
                        "",
                        ((seed or 0xffffd1ec.toInt()) and (seed.inv() or (-11796).inv())).toShort(),
                        (PcgRandom.seed() xor 0xffff8d90.toInt()).toShort()
                    )
                )
            }
        }
    }

    override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<UnitValue> {
        return SuspendBlock7(handler, completion as Continuation2<Any?>?) as Continuation2<UnitValue>
    }

    override fun invoke(p1: CoroutineScope3, p2: Continuation2<GattClient>): Any? {
        // Each call runs on a new instance, so label always starts at 0.
        return (create(p1, p2) as SuspendBlock7).invokeSuspend(UnitValue.INSTANCE)
    }
}
