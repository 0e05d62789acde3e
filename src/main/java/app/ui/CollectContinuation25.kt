/*
 * Coroutine state machine that reads a channel and sends elements on to a Collector. First it
 * skips elements while the suspending action returns true, and sends the first element for which
 * it returns false. Then it takes a fresh iterator from the channel and forwards every remaining
 * element until hasNext reports false. Before each call that may suspend, it stores the scope,
 * iterator and element in fields and records a resume label in state. On resumption it reloads
 * them from those fields.
 */
package app.ui

internal class CollectContinuation25(
    private val channel: ChannelRef,
    private val action: BinaryFunction2<Any?, Any?, Any?>,
    completion: Continuation2<Any?>?,
) : SuspendLambdaBase2(2, completion), BinaryFunction2<Any?, Any?, Any?> {

    /**
     * These fields hold locals across suspensions: collector is the target scope, current is the
     * live iterator, and item is the element passed to the action.
     */
    private var collector: Any? = null
    private var item: Any? = null
    /**
     * Resume label: 1 after the skip-phase hasNext, 2 after the action, 3 after sending the
     * rejected element, 4 after the forward-phase hasNext, 5 after a forward send.
     */
    private var state: Int = 0
    private var current: Any? = null

    /**
     * The new instance shares channel and action and stores value as its collector, so every
     * collection starts again at state 0.
     */
    override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<Unit2> =
        CollectContinuation25(channel, action, completion as Continuation2<Any?>?).also { it.collector = value }

    override fun invoke(value: Any?, completion: Any?): Any? =
        collectItem(value as Collector, completion as Continuation2<*>?)

    override fun invokeSuspend(result: Any?): Any? {
        // This sentinel marks a call that suspended; returning it makes the caller resume this
        // object later with the call's result.
        val suspended = SuspendIntrinsics.coroutineSuspended()
        var outcome = result
        val scope: Collector
        lateinit var iterator: Iterator2
        var element: Any? = null
        var label = state
        when (label) {
            0 -> {
                // A first entry only checks the result; the iterator comes straight from the
                // channel.
                ResultChecks.throwOnFailure(outcome)
                scope = collector as Collector
                iterator = channel.iterator()
            }
            1 -> {
                iterator = current as Iterator2
                scope = collector as Collector
                ResultChecks.throwOnFailure(outcome)
            }
            2 -> {
                element = item
                iterator = current as Iterator2
                scope = collector as Collector
                ResultChecks.throwOnFailure(outcome)
            }
            3 -> {
                scope = collector as Collector
                ResultChecks.throwOnFailure(outcome)
            }
            // On resuming at 4, outcome already holds the Boolean from hasNext. On resuming at 5,
            // it holds the send result, which is not read.
            4, 5 -> {
                iterator = current as Iterator2
                scope = collector as Collector
                ResultChecks.throwOnFailure(outcome)
            }
            else -> {
                // Any other label is invalid and throws IllegalStateException, with a message
                // built from a key-shifted code point sequence.
                val seed = KeySeed.value()
                val mask = ((2688.inv() and seed) or (seed.inv() and 0xa80)).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    val code = mapper.toCode(codePoint)
                    val key = mask.toInt() xor index
                    codes[index] = mapper.fromCode((key and code) + (key or code))
                    index++
                }
                val message = String(codes, 0, index)
                throw IllegalStateException(message)
            }
        }

        // Skip elements while the action accepts them; the first rejected one is sent on.
        if (label < 3) {
            var rejected = false
            while (true) {
                if (label == 0) {
                    collector = scope
                    current = iterator
                    item = null
                    state = 1
                    // With state set to 1, a suspension here resumes at label 1, where outcome is
                    // this Boolean.
                    outcome = iterator.hasNext(this)
                    if (outcome === suspended) return suspended
                    label = 1
                }
                if (label == 1) {
                    if (!(outcome as Boolean)) break
                    element = iterator.next()
                    collector = scope
                    current = iterator
                    item = element
                    state = 2
                    // The action acts as a predicate: true skips the element and loops to the next
                    // hasNext, and false ends skipping.
                    outcome = action.invoke(element, this)
                    if (outcome === suspended) return suspended
                    label = 2
                }
                if (!(outcome as Boolean)) {
                    rejected = true
                    break
                }
                label = 0
            }
            if (rejected) {
                collector = scope
                current = null
                item = null
                state = 3
                // Only the first rejected element is sent here. If the channel ran out during
                // skipping, nothing is sent and control moves on to forwarding.
                if (scope.send(element, this) === suspended) return suspended
            }
            label = 3
        }

        // Forward everything that is left in the channel.
        if (label == 3) {
            // Label 3 is reached after the rejected send, after an empty skip phase, or on
            // resuming at state 3. In each case the iterator is taken anew from the channel.
            iterator = channel.iterator()
        }
        while (true) {
            // At label 4, outcome is the resumed hasNext value, so the check runs without calling
            // hasNext again.
            if (label != 4) {
                collector = scope
                current = iterator
                state = 4
                outcome = iterator.hasNext(this)
                if (outcome === suspended) return suspended
            }
            if (!(outcome as Boolean)) return Unit2.INSTANCE
            element = iterator.next()
            collector = scope
            current = iterator
            state = 5
            if (scope.send(element, this) === suspended) return suspended
            // Setting 5 makes the next pass call hasNext instead of reusing outcome.
            label = 5
        }
    }

    fun collectItem(collector: Collector, completion: Continuation2<*>?): Any? =
        (create(collector, completion) as CollectContinuation25).invokeSuspend(Unit2.INSTANCE)
}
