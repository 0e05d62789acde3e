/*
 * Runs as a suspend-lambda state machine that calls ComposeState.handle once, using the holder and
 * flow argument captured at construction. invoke creates a fresh copy bound to the given
 * continuation and starts it. label tells invokeSuspend whether it is starting or resuming.
 */
package app.ui

class SuspendingAction(
    @JvmField val holder: ComposeState,
    @JvmField val argument: FlowSource,
    continuation: ContinuationHandle<in SuspendingAction>?
) : SuspendLambdaBase(2, continuation as ContinuationHandle<Any?>?),
    Callable2<CoroutineScopeRef, ContinuationHandle<in UnitValue>, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: ContinuationHandle<*>): ContinuationHandle<UnitValue> {
        return SuspendingAction(
            holder,
            argument,
            completion as ContinuationHandle<in SuspendingAction>
        ) as ContinuationHandle<UnitValue>
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineIntrinsics.suspendedMarker()
        when (this.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)

                // Set before the call so that a later resumption enters branch 1 and does not
                // repeat handle.
                this.label = 1

                // When handle suspends, the marker is returned, and the coroutine machinery calls
                // invokeSuspend again with the result.
                if (ComposeState.handle(holder, argument, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                // Rethrows a failure delivered on resumption; otherwise the coroutine completes
                // with the unit value.
                ResultChecks.throwOnFailure(result)
            }

            else -> {
                // decode the error message for an unexpected state
                val shift = (KeyMask.value() xor 0xffff8d73.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    // Each code point is lowered by three times shift plus its position in the
                    // string.
                    codes[count] = codec.fromValue(codec.toValue(codePoint) - (shift + shift + shift + count))
                    count++
                }
                throw IllegalStateException(String(codes, 0, count))
            }
        }

        return UnitValue.INSTANCE
    }

    override fun invoke(scope: CoroutineScopeRef, continuation: ContinuationHandle<in UnitValue>): Any? {
        return (create(scope, continuation) as SuspendingAction).invokeSuspend(UnitValue.INSTANCE)
    }
}
