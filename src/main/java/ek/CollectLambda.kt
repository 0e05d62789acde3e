/*
 * Reads every element from the iterator opened on ref and sends each one, paired with its
 * zero-based position, to the channel passed to invoke. invokeSuspend resumes from label, and
 * keeps the channel, iterator and position in collector, source and index across each suspension.
 */
package ek

internal class CollectLambda(
    @JvmField val ref: ChannelRef,
    completion: Continuation2<Unit>?,
) : SuspendLambdaBase2(2, completion), BinaryFunction2<MessageChannel, Continuation2<Unit>, Any?> {

    @JvmField
    var collector: Any? = null

    @JvmField
    var source: Any? = null

    @JvmField
    var index: Int = 0

    // Resume point: 0 = start, 1 = waiting on hasNext, 2 = waiting on send
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        // A fresh instance holds the channel as collector, which label 0 in invokeSuspend reads.
        val lambda = CollectLambda(ref, completion as? Continuation2<Unit>)
        lambda.collector = value
        return lambda
    }

    override fun invoke(p1: MessageChannel, p2: Continuation2<Unit>): Any? =
        ((create(p1, p2) as CollectLambda).invokeSuspend(Unit))

    override fun invokeSuspend(outerResult: Any?): Any? {
        var result = outerResult
        val suspended = COROUTINE_SUSPENDED
        val session: MessageChannel
        val iterator: SparseIterator<*>
        var position: Int

        // On label 1 the resumed result is the hasNext answer, so execution goes straight to the
        // loop test.
        if (label == 1) {
            position = index
            iterator = source as SparseIterator<*>
            session = collector as MessageChannel
            ResultKt2.throwOnFailure(result)
        } else {
            if (label == 0) {
                ResultKt2.throwOnFailure(result)
                session = collector as MessageChannel
                iterator = ref.openIterator()
                position = 0
            } else if (label == 2) {
                position = index
                iterator = source as SparseIterator<*>
                session = collector as MessageChannel
                ResultKt2.throwOnFailure(result)
            } else {
                // Any label other than 0, 1 or 2 is rejected.
                throw IllegalStateException("")
            }
            collector = session
            source = iterator
            index = position
            label = 1
            result = iterator.hasNext(this)
            if (result === suspended) {
                return suspended
            }
        }

        while (result as Boolean) {
            val msg = iterator.next()
            val nextPosition = position + 1
            val frame = IndexedValue5(position, msg)
            collector = session
            source = iterator
            // index is saved as the incremented position before sending, so resuming at label 2
            // continues the count. For example, after the element at position 0 is sent, position
            // 1 tags the next element.
            index = nextPosition
            label = 2
            if (session.send(frame, this) === suspended) {
                return suspended
            }
            position = nextPosition
            collector = session
            source = iterator
            index = position
            label = 1
            result = iterator.hasNext(this)
            if (result === suspended) {
                return suspended
            }
        }

        return Unit
    }
}
