/*
 * A two-argument suspend lambda, run as a label-driven state machine, that refreshes source with
 * value only when value differs from source.key(). invoke builds a fresh instance through create
 * and starts it at label 0; if refresh suspends, the suspension marker is returned and the later
 * resume enters label 1, which only rethrows a failed result.
 */
package app.ui

class ClampSuspendLambda(
    val value: Any?,
    val source: CacheSource,
    completion: Continuation2<*>?,
) : SuspendLambdaBase2(2, completion), BinaryFunction2<Request2, Continuation2<in Unit>, Any?> {
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = CoroutineSuspension.coroutineSuspended()
        val resultState0 = result
        when (label) {
            0 -> {
                ResultKt2.throwOnFailure(resultState0)
                if (value != source.key()) {
                    label = 1
                    // This instance is the continuation passed to refresh, so resumption re-enters
                    // invokeSuspend here.
                    if (CacheSource.refresh(source, value, null, this, 2, null) === coroutine_suspended)
                        return coroutine_suspended
                }
            }

            1 -> {
                ResultKt2.throwOnFailure(resultState0)
            }

            else -> {
                // Any label other than 0 or 1 ends in IllegalStateException.
                val shift = (Seeds.seed() xor 0xffffe66b.toInt()).toShort()
                val offset = (Seeds.seed() xor 0xffff97a0.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    codes[index] = codec.fromValue(codec.toValue(codePoint) - (shift + index) + offset)
                    index++
                }
                throw IllegalStateException(String(codes, 0, index))
            }
        }
        return Unit
    }

    override fun invoke(p1: Request2, p2: Continuation2<in Unit>): Any? {
        return (create(p1, p2) as ClampSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(p: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        return ClampSuspendLambda(value, source, completion) as Continuation2<Unit>
    }
}
