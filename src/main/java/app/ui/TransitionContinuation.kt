/*
 * A suspend lambda that takes a scope and a collector and rejects a timeMillis at or below zero.
 * It then turns flow into a channel and loops on a select between that channel's next element,
 * handled by ReceiveHandler with the collector, and a timeout handled by TimeoutHandler. The loop
 * ends when the select yields false. invoke builds a fresh instance that keeps the scope and
 * collector in value and transition. invokeSuspend is a state machine on label: 0 for first entry
 * and 1 for resuming after a suspended select.
 */
package app.ui

// Repeats a select over the produced channel's next element and a timeout while the select yields true.
class TransitionContinuation(
    val timeMillis: Long,
    val flow: CollectableFlow,
    completion: Continuation<Unit>?
) : SuspendLambda(3, completion),
    Function3<CoroutineScope3, FlowCollector<Any?>, Continuation<Unit>?, Any?> {

    var value: Any? = null
    var transition: Any? = null
    var label = 0
    var timeout = 0L
    override fun invoke(p1: CoroutineScope3, p2: FlowCollector<Any?>, p3: Continuation<Unit>?): Any? {
        val continuation = TransitionContinuation(timeMillis, flow, p3)
        continuation.value = p1
        continuation.transition = p2
        return continuation.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val collector: FlowCollector<Any?>
        val channelRef: ChannelRef
        val time: Long
        when (label) {
            0 -> {
                ResultKt2.throwOnFailure(result)
                val transitionScope = value as CoroutineScope3
                collector = transition as FlowCollector<Any?>
                // A non-positive timeout fails at once with InvalidTimeoutException, whose message
                // is built code point by code point with a key from TimeoutKeySource.
                if (Dispatchers2.compareTo(timeMillis, Dispatchers2.Default.zero()) <= 0) {
                    val seed = TimeoutKeySource.key()
                    val key = ((seed or 0xffffdd1b.toInt()) and (seed.inv() or (-8933).inv())).toShort()
                    val codePoints = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.forChar(codePoint)
                        codePoints[index] = codec.fromIndex(codec.toIndex(codePoint) - (key.toInt() xor index))
                        index++
                    }
                    throw InvalidTimeoutException(String(codePoints, 0, index))
                }
                // The channel is produced only on first entry; later resumptions reuse it through
                // the field saved before each select.
                val channel = FlowBuilder.collectScope(flow, 0, null, 2, null).let { scope ->
                    FlowBuilder.produceIn(scope, transitionScope)
                }
                time = timeMillis
                channelRef = channel
            }

            1 -> {
                channelRef = transition as ChannelRef
                collector = value as FlowCollector<Any?>
                ResultKt2.throwOnFailure(result)
                // Resumption carries the select's outcome: false ends the lambda, and true
                // continues the loop with the saved timeout.
                if (!(result as Boolean)) return Unit
                time = timeout
            }

            else -> {
                // Any label other than 0 or 1 is an invalid state and throws.
                val seed = StateKeySource.key()
                throw IllegalStateException(decode("", ((seed or 0x375f) and (seed.inv() or 14175.inv())).toShort()))
            }
        }

        while (true) {
            val select = ClauseSelector<Any?>(context)
            select.register(channelRef.receiveClause(), ReceiveHandler(collector, null))
            DelayKt2.timeout(select, time, TimeoutHandler(time, null))
            // Collector, channel and time are stored, and label set to 1, before doSelect, because
            // a suspended call resumes in invokeSuspend with only these fields to rebuild the
            // loop.
            value = collector
            transition = channelRef
            timeout = time
            label = 1
            val status = select.doSelect(this)
            if (status == coroutine_suspended) return coroutine_suspended
            if (status as Boolean) continue
            return Unit
        }
    }
}
