/*
 * A coroutine block that, when run from its first state, checks its resume value and then calls
 * density on the shared latch. Each invoke builds a fresh copy with create and runs it straight
 * away with Unit.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class FailingContinuation(private val latch: SuspendingDensity, continuation: Continuation<Unit>) : SuspendBlock(2, continuation), Function2<CoroutineScope3, Continuation<Unit>?, Any?> {

    private var state = 0

    override
    fun invokeSuspend(result: Any?): Any? {
        when(state) {
            0 -> {
                // latch.density() runs only if this check returns normally.
                ResultChecks.throwOnFailure(result)
                latch.density()
                return Unit
            }
            else -> {
                // decodes the error message
                val key = (SeededRandom.next().toInt() xor 0xffffbaed.toInt()).toShort()
                // The array is sized from the literal's char count, which is never less than its
                // code point count, so only the first i entries become the message.
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var i = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val codec = GlyphCodec.forChar(c)
                    codes[i] = codec.fromIndex(codec.toIndex(c) - (key + i))
                    i++
                }
                throw IllegalStateException(String(codes, 0, i))
            }
        }
    }

    override fun invoke(p1: CoroutineScope3, p2: Continuation<Unit>?): Any? {
        // The copy starts in state 0, so this instance's own state is left unchanged.
        return (create(p1, p2) as FailingContinuation).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return FailingContinuation(latch, completion as Continuation<Unit>)
    }
}
