/*
 * Suspend lambda that, run with a FlowSource receiver, builds helpers from the flow, the channel
 * and one shared SizeCache and passes them, with itself as continuation, to
 * NodeBuildersKt.selectBuild. A label-driven state machine does the wiring at label 0, only checks
 * the resumed result at label 1, and throws for any other label.
 */
package app.ui

class ChannelCollectLambda(
    val flow: SmoothScroller,
    val channel: Flow<ChannelElement>,
    completion: Continuation2<ChannelCollectLambda>?
) : SuspendLambdaBase2(2, completion), BinaryFunction2<FlowSource, Continuation2<Deferred3>, Any?> {
    /**
     * Receiver given to create; label 0 casts it to FlowSource.
     */
    var scope: Any? = null
    /**
     * Resume point: 0 before the selectBuild call, 1 after it.
     */
    var label: Int = 0
    override fun create(`value`: Any?, completion: Continuation2<*>?): Continuation2<Deferred3> {
        val lambda = ChannelCollectLambda(flow, channel, completion as Continuation2<ChannelCollectLambda>?)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: FlowSource, p2: Continuation2<Deferred3>): Any? {
        // Each invoke makes a fresh copy holding p1 as scope and p2 as completion, then starts it
        // at label 0.
        return (create(p1, p2) as ChannelCollectLambda).invokeSuspend(Deferred3.VALUE)
    }

    override fun invokeSuspend(`value`: Any?): Any? {
        val suspended = CoroutineMarkers.suspended()
        when (label) {
            0 -> {
                SequentialScheduler.throwOnFailure(`value`)
                val scope = this.scope as FlowSource
                // This one SizeCache instance goes to four of the helpers; LongFilterLambda gets
                // only the flow.
                val updateTracker = SizeCache()
                val updateAwareLocalDecoder = LongFilterLambda(flow)
                val decoderUpdateTester = ValueTracker(updateTracker)
                val channelUpdateTracker = ChannelSource(channel, updateTracker)
                val updateTrackerInitializer = DeferredAction6(channel, updateTracker)
                val requiresUpdate = FieldUpdater(updateTracker, channel)

                // Label is set before the call so a resume after suspension enters branch 1
                // instead of repeating the wiring.
                label = 1
                if (NodeBuildersKt.selectBuild(
                        scope,
                        updateAwareLocalDecoder,
                        decoderUpdateTester,
                        channelUpdateTracker,
                        updateTrackerInitializer,
                        requiresUpdate,
                        this
                    ) === suspended
                ) {
                    return suspended
                }
            }
            // On resume, a failure carried in value is rethrown; otherwise Deferred3.VALUE is
            // returned.
            1 -> SequentialScheduler.throwOnFailure(`value`)
            else -> {
                val salt = (SaltSource.next() xor 0xffffbfe9.toInt()).toShort()
                val factor = (SaltSource.next() xor 0xffffdce1.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var index = 0
                while (reader.hasMore()) {
                    val codeWord = reader.nextCode()
                    val decoded = CharDecoder.of(codeWord)
                    val base = decoded.decode(codeWord)
                    // For any other label, each code is shifted by a KeyTable entry, cycled by
                    // index, xored with twice the salt plus index times factor, and the codes
                    // become the exception message.
                    codes[index] = decoded.encode(
                        (KeyTable.keys[index % KeyTable.keys.size] xor (salt + salt + index * factor)) + base
                    )
                    index++
                }
                throw IllegalStateException(String(codes, 0, index))
            }
        }

        return Deferred3.VALUE
    }
}
