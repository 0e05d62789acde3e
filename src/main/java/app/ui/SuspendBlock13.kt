/*
 * Coroutine block that takes a scope and a packed position and does no work. Each invoke builds a
 * fresh instance on the given continuation and runs it at once. Any label other than 0 throws
 * IllegalStateException with a decoded message, which stops resumption from an unexpected state.
 */
package app.ui

import kotlin.coroutines.Continuation

class SuspendBlock13(completion: Continuation<in SuspendBlock13>?) :
    SuspendLambdaBase2(3, completion),
    Function3<CoroutineScope3, PackedPosition, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invoke(p1: CoroutineScope3, p2: PackedPosition, p3: Continuation<Unit>): Any? {
        // The position is unboxed to its Long, but create uses neither it nor the scope.
        return create(p1, p2.unbox(), p3)
    }

    override fun invokeSuspend(
        `$result`: Any?
    ): Any? {
        SuspendMarkers.suspended()
        when (label) {
            0 -> {
                // Rethrows if the incoming result is a failure; the Unit passed by create gets
                // through.
                ResultChecks.throwOnFailure(`$result`)
                return Unit
            }
            else -> {
                val seed = (SeparatorSeed.value() xor 0xffffbe21.toInt()).toShort()
                // Decodes the error message code point by code point.
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasMore()) {
                    val cp = reader.nextCodePoint()
                    val codec = CharCodec.of(cp)
                    codePoints[count] = codec.encode(codec.decode(cp) - (seed.toInt() xor count))
                    count++
                }
                throw IllegalStateException(String(codePoints, 0, count))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun create(scope: CoroutineScope3, l: Long, c: Continuation<in Unit>): Any? {
        // The unchecked cast lets the new block complete into the caller's Unit continuation.
        return SuspendBlock13(c as Continuation<in SuspendBlock13>).invokeSuspend(Unit)
    }
}
