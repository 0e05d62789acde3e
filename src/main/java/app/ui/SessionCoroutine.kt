/*
 * Runs a single suspension step. On first entry it builds a PressLambda and a TapLambda over the
 * same state and hands them, with the FlowSource, to CoroutineUtils2.collectFlow. On resume it
 * only rethrows a failed result. It keeps no locals across the suspension, so label and source are
 * its whole state.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda run on a [FlowSource]. It builds two handlers from [state] and passes them to
 * [CoroutineUtils2.collectFlow].
 */
class SessionCoroutine(
    val state: TimedState,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<FlowSource, Continuation<Unit>, Any?> {

    /**
     * 0 means first entry and 1 means collectFlow suspended; any other value throws.
     */
    var label = 0
    /**
     * Holds the FlowSource passed to create; it is read only on first entry.
     */
    var source: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val coroutine = SessionCoroutine(state, completion as Continuation<Any?>)
        coroutine.source = value
        @Suppress("UNCHECKED_CAST")
        return coroutine as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val flowSource = source as FlowSource
                val onPress = PressLambda(state, null)
                val onTap = TapLambda(state)
                // Label is set before the call, so resuming after a suspended collectFlow lands in
                // branch 1.
                label = 1
                if (CoroutineUtils2.collectFlow(flowSource, null, null, onPress, onTap, this, 3, null) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> {
                // Builds the message thrown when resumed in an unexpected state.
                val seed = (XorSeed.value() xor 0x713e).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasMore()) {
                    val code = reader.next()
                    val codec = CharCodec.of(code)
                    val decoded = codec.decode(code)
                    codes[count] = codec.encode(
                        (CipherKeys.KEYS[count % CipherKeys.KEYS.size] xor seed + seed + count) + decoded
                    )
                    count++
                }
                throw IllegalStateException(String(codes, 0, count))
            }
        }
        // Both paths return Unit: either collectFlow finished without suspending, or the resumed
        // result was not a failure.
        return Unit
    }

    override fun invoke(p1: FlowSource, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SessionCoroutine).invokeSuspend(Unit)

}
