/*
 * Runs a suspend lambda that hands block to the owner's scope, which runs it through a
 * SuspendBlockCoroutine against the owner's target under the given mode. invokeSuspend is a
 * two-state machine kept in state, and invoke starts a fresh copy that create builds with the same
 * owner, mode and block.
 */
package app.ui

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ObserveCoroutine(
    @JvmField val owner: StateHolder,
    @JvmField val mode: RunMode,
    @JvmField val block: Function2<RunTarget, continuation<Unit>, Any?>,
    completion: continuation<ObserveCoroutine>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope3, continuation<Unit>, Any?> {

    @JvmField
    var state = 0

    override fun create(value: Any?, completion: continuation<*>?): continuation<Unit> =
        ObserveCoroutine(owner, mode, block, completion as continuation<ObserveCoroutine>?) as continuation<Unit>

    override fun invokeSuspend(result: Any?): Any? {
        val marker = COROUTINE_SUSPENDED

        when (state) {
            0 -> {
                ResultKt.throwOnFailure(result)

                // Scope and target are both looked up from owner on each first run instead of
                // being kept in fields.
                val coroutineScope = StateHolder.scopeOf(owner)
                val coroutineContext = StateHolder.targetOf(owner)
                val suspendBlock = SuspendBlockCoroutine(owner, block, null)

                // state is set before suspendWith so that a later resume enters branch 1 instead
                // of launching the block a second time.
                state = 1
                // If suspendWith finishes without suspending, control falls through and Unit is
                // returned at once.
                if (coroutineScope.suspendWith(coroutineContext, mode, suspendBlock, this) == marker) {
                    return marker
                }
            }

            // A resume with a failed result rethrows that failure here instead of returning Unit.
            1 -> ResultKt.throwOnFailure(result)

            else -> {
                // Decodes the message for a resume from an unexpected state.
                val base = (DecodeShift.value() xor 0xffffee46.toInt()).toShort()
                val step = (DecodeShift.value() xor 0xffff9cf1.toInt()).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = GlyphCodec.of(codePoint)
                    codePoints[count] = codec.fromKey(
                        codec.toKey(codePoint) - (DecodeKeys.table[count % DecodeKeys.table.size] xor count * step + base),
                    )
                    count++
                }
                throw IllegalStateException(String(codePoints, 0, count))
            }
        }

        return Unit
    }

    override fun invoke(p1: CoroutineScope3, p2: continuation<Unit>): Any? =
        (create(p1, p2) as ObserveCoroutine).invokeSuspend(Unit)
}
