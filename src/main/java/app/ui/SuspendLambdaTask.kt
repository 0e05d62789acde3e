/*
 * Runs as a resumable state machine that receives one element from a channel, hands it with a
 * stored value to block, and emits block's result to a collector. The label field records where
 * execution resumes after each suspension, and savedCollector carries the collector across the
 * suspension inside block. create builds a fresh instance for each invocation, so a run always
 * begins at label 0.
 */
package app.ui

class SuspendLambdaTask(
    @JvmField val channel: ChannelRef<Any?>,
    @JvmField val collector: Handler4,
    @JvmField val block: Function3<Any?, Any?, Continuation2<Any?>, Any?>,
    @JvmField val value: Any?,
    @JvmField val job: CancellableJob2,
    completion: Continuation2<Any?>?
) : SuspendLambdaBase2(2, completion), BinaryFunction2<Any?, Any?, Any?> {
    /**
     * Holds the resume point. Values outside 0 to 3 reach the else branch, which throws
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the collector only while block may be suspended, and is cleared to null before the
     * emit.
     */
    @JvmField
    var savedCollector: Any? = null

    /**
     * Copies every captured field into a new instance with the given completion, so that
     * instance's label starts at 0.
     */
    override fun create(p: Any?, completion: Continuation2<*>): Continuation2<Unit> =
        SuspendLambdaTask(channel, collector, block, value, job, completion as Continuation2<Any?>) as Continuation2<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        invokeTyped(p1 as Unit, p2 as Continuation2<in Unit>)

    /**
     * Starts a fresh copy by resuming it with Unit, rather than running this instance.
     */
    fun invokeTyped(p1: Unit, p2: Continuation2<in Unit>): Any? =
        (create(p1, p2) as SuspendLambdaTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = CoroutineSuspension.coroutineSuspended()
        val __collector: Handler4
        // 0: start, 1: resumed after receive, 2: resumed after block, 3: resumed after emit
        when (label) {
            0x0, 0x1 -> {
                // Rethrows if the coroutine was resumed with a failure.
                ResultKt2.throwOnFailure(outcome)
                val received: Any?
                if (label == 0) {
                    label = 1
                    received = channel.receive(this)
                    // On suspension the marker is returned, and a later resume enters with label 1
                    // and the channel result in outcome.
                    if (received === suspended) return suspended
                } else {
                    val channelResult =
                        outcome
                    received = (channelResult as Outcome2).unwrap()
                }
                // A TextDecoder result ends the run with its exception, or with
                // PayloadCancellationException(job) when none is present.
                if (received is TextDecoder) {
                    throw Outcome2.exceptionOrNull(received)
                        ?: PayloadCancellationException(job)
                }
                // The Empty2.EMPTY marker reaches block as null.
                val defaultIfEmpty: Any? =
                    if (received === Empty2.EMPTY) null else received
                __collector = collector
                val __value = defaultIfEmpty
                // The collector is saved before label becomes 2, so a resume after block can
                // restore it.
                savedCollector = __collector
                label = 2
                val invoked = block.invoke(value, __value, this)
                if (invoked === suspended) return suspended
                outcome =
                    invoked
            }
            0x2 -> {
                // At this point outcome holds block's result, which is then emitted.
                __collector = savedCollector as Handler4
                ResultKt2.throwOnFailure(outcome)
            }
            0x3 -> {
                ResultKt2.throwOnFailure(outcome)
                return Unit
            }
            else -> {
                // Builds the exception message from its encoded form
                val seed = (DecodeKey.value() xor 0x1c56).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val shifter = CharShifter.of(code)
                    codes[count] = shifter.fromIndex(seed + seed + count + shifter.toIndex(code))
                    count++
                }
                throw IllegalStateException(
                    String(codes, 0, count)
                )
            }
        }
        // Setting label to 3 before emitting means a resume after emit only checks for failure and
        // returns Unit.
        savedCollector = null
        label = 0x3
        if (__collector.emit(outcome, this) === suspended) return suspended
        return Unit
    }
}
