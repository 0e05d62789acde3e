/*
 * Runs as a suspend-lambda state machine that keeps a history collector active while the activity
 * is at least started. invoke builds a fresh instance through create and starts it with the unit
 * value. invokeSuspend then branches on label, which records how far execution got before it
 * suspended.
 */
package app.ui

import com.weltatro.bus.activities.preferences.history.HistoryActivity

class LoadHistoryCoroutine(
    @JvmField val activity: HistoryActivity,
    continuation: ContinuationHandle<in LoadHistoryCoroutine>?
) : SuspendLambdaBase(2, continuation as ContinuationHandle<Any?>?),
    Callable2<CoroutineScopeRef, ContinuationHandle<in UnitValue>, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: ContinuationHandle<*>): ContinuationHandle<UnitValue> {
        return LoadHistoryCoroutine(
            activity,
            completion as ContinuationHandle<in LoadHistoryCoroutine>
        ) as ContinuationHandle<UnitValue>
    }

    override fun invoke(scope: CoroutineScopeRef, continuation: ContinuationHandle<in UnitValue>): Any? {
        return (create(scope, continuation) as LoadHistoryCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineIntrinsics.suspendedMarker()
        when (this.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)

                val owner = activity
                val stage = LifecycleStage.STARTED
                val collector = HistoryCollector(owner, null)

                // Set before the call so that when repeatOnLifecycle resumes this continuation,
                // invokeSuspend enters branch 1 instead of starting over.
                this.label = 1

                // A suspended marker is passed straight up to the caller. Any other return means
                // the call finished synchronously, and execution falls through to return the unit
                // value.
                if (LifecycleRepeat.repeatOnLifecycle(owner, stage, collector, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                // On resumption, result carries the outcome of repeatOnLifecycle. A failure is
                // rethrown here; otherwise the unit value is returned.
                ResultChecks.throwOnFailure(result)
            }

            else -> {
                // decode the error message for an unexpected state
                val shift = (RuntimeKey.value() xor 0x6e17).toShort()
                val offset = (RuntimeKey.value() xor 0x7e1a).toShort()
                // Sized to the input's length, which bounds how many code points the loop can
                // store.
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    // Each code point is lowered by shift plus its position plus offset, so the
                    // same input character maps to a different output at each position.
                    codes[count] = codec.fromValue(codec.toValue(codePoint) - (shift + count) - offset)
                    count++
                }
                throw IllegalStateException(String(codes, 0, count))
            }
        }

        return UnitValue.INSTANCE
    }
}
