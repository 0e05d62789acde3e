/*
 * Implements a three-argument suspend lambda as a hand-written state machine. invoke unpacks a
 * DensityScope4, an Offset's packed long and a continuation, and emit copies them into a fresh
 * instance before running invokeSuspend. That run launches StateHolderReset with the long, awaits
 * the scope, then launches ScrollSyncEmit with the awaited Boolean. Both launches use the same
 * scope, channel and chunkSource.
 */
package app.ui

/**
 * Suspend lambda taking a [DensityScope4] and an [Offset]. It launches work before awaiting the
 * scope and launches more work with the awaited result.
 */
internal class SuspendEmitLambda(
    private val scope: CoroutineScope3,
    private val channel: Callback3<CallbackValue>,
    private val chunkSource: ChunkSource,
    continuation: Continuation2<in SuspendEmitLambda>?
) : SuspendLambdaBase2(3, continuation), TriFunction<Any?, Any?, Any?, Any?> {
    /**
     * source and value carry the lambda's arguments from emit into invokeSuspend, and state
     * records which resumption point comes next.
     */
    private var source: Any? = null

    private var value = 0L
    private var state = 0

    private fun emit(
        densityScope: DensityScope4, l: Long, continuation: Continuation2<in Unit2>
    ): Any? {
        // A new instance per call keeps source, value and state apart for each call, since these
        // fields are mutated during a run.
        @Suppress("UNCHECKED_CAST")
        val lambda = SuspendEmitLambda(
            scope,
            channel,
            chunkSource,
            continuation as Continuation2<in SuspendEmitLambda>
        )
        lambda.source = densityScope
        lambda.value = l
        return lambda.invokeSuspend(Unit2.value)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        emit(p1 as DensityScope4, (p2 as Offset).packedValue, p3 as Continuation2<Unit2>)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = IntrinsicsKt2.coroutineSuspended()
        return when (state) {
            0 -> {
                ResultKt2.failure(result)
                val densityScope = source as DensityScope4
                val l = value
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    StateHolderReset(
                        channel,
                        l,
                        chunkSource,
                        null
                    ),
                    3,
                    null
                )
                // state is set before awaiting so that, if await suspends, the resumed
                // invokeSuspend enters branch 1 with the Boolean as its result.
                state = 1
                val r = densityScope.await(this)
                // Returning the suspended marker hands control back to the caller; otherwise the
                // Boolean arrived synchronously and is used at once.
                if (r === coroutineSuspended) return coroutineSuspended
                finish(r as Boolean)
            }

            1 -> {
                ResultKt2.failure(result)
                finish(result as Boolean)
            }

            else -> {
                // Any other state is an unexpected resumption and throws an IllegalStateException
                // whose message is built by this loop.
                val mask = (DecodeKey.value() xor 0xffffdd71.toInt()).toShort().toInt()
                val step = (DecodeKey.value() xor 0xffffbb03.toInt()).toShort().toInt()
                val codePoints = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    codePoints[index] = codec.encode((index * step xor mask) + codec.decode(codePoint))
                    index++
                }
                throw IllegalStateException(String(codePoints, 0, index))
            }
        }
    }

    /**
     * Both branches call this, so the Boolean reaches ScrollSyncEmit whether await finished at
     * once or after resuming.
     */
    private fun finish(booleanValue: Boolean): Unit2 {
        CoroutineLauncher.launch(
            scope,
            null,
            null,
            ScrollSyncEmit(
                channel,
                booleanValue,
                chunkSource,
                null
            ),
            3,
            null
        )
        return Unit2.value
    }
}
