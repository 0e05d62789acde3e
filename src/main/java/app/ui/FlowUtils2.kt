package app.ui

import kotlin.coroutines.coroutineContext

/** Emits [value], then aborts the surrounding collection on behalf of [owner]. */
public suspend fun <T> FlowCollector<T>.emitValue(value: T, owner: Any) {
    emit(value)
    throw PayloadCancellationException(owner)
}

/** Untyped entry point for [emitValue]. */
@Suppress("UNCHECKED_CAST")
public suspend fun emitValueUnchecked(collector: FlowCollector<*>, value: Any?, owner: Any) {
    (collector as FlowCollector<Any?>).emitValue(value, owner)
}

/** Returns a [TransformingFlow] over this flow, driven by [transform]. */
public fun <T> Flow<T>.mapFlow(transform: suspend (T) -> Boolean): Flow<T> = TransformingFlow(this, transform)

/** Returns a [TransformingFlow6] over this flow, driven by [transform]. */
public fun <T> Flow<T>.transformFlow(transform: suspend (T) -> Boolean): Flow<T> = TransformingFlow6(this, transform)

/** Collects this flow through a [FlowCollectAdapter] between inline markers; an abort from that adapter ends in a failure here. */
public suspend fun <T> Flow<T>.collectTransformed(transform: suspend (T) -> Boolean) {
    val collector = FlowCollectAdapter(transform)
    try {
        ThreadContext.mark(0)
        collect(collector)
        ThreadContext.mark(1)
    } catch (e: PayloadCancellationException) {
        ThrowHelper.handle(e, collector)
        ThreadContext.mark(3)
        throw NullPointerException()
    }
}

/** Collects this flow through a [FlowCollectAdapter]; an abort from that adapter ends the collection normally. */
public suspend fun <T> Flow<T>.collectInto(transform: suspend (T) -> Boolean) {
    val collector = FlowCollectAdapter(transform)
    try {
        collect(collector)
    } catch (e: PayloadCancellationException) {
        ThrowHelper.handle(e, collector)
        // The collection may have been cancelled before the abort was raised.
        CoroutineChecks.ensureActive(coroutineContext)
    }
}

public fun <T> Flow<T>.takeFlow(count: Int): Flow<T> {
    if (count >= 0) {
        return CollectingFlow4(this, count)
    }
    val mask = KeyMask.value()
    val shift = ((mask or 0xffffc8be.toInt()) and (mask.inv() or (-14146).inv())).toShort()
    val mask2 = KeyMask.value()
    val base = (((-2766).inv() and mask2) or (mask2.inv() and 0xacd.inv())).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val codec = CharCodec.of(codePoint)
        val value = codec.toValue(codePoint)
        // Adds the index to the shift without the + operator.
        var sum = shift.toInt()
        var carry = index
        while (carry != 0) {
            val partial = sum xor carry
            carry = (sum and carry) shl 1
            sum = partial
        }
        codePoints[index] = codec.fromValue(value - sum + base)
        index++
    }
    val message = StringHelper.prefix(String(codePoints, 0, index), count)
    throw IllegalArgumentException(message.toString())
}

public fun <T> Flow<T>.dropFlow(count: Int): Flow<T> {
    if (count > 0) {
        return CollectFlow(this, count)
    }
    val seed = KeySeed.value()
    val key = ((seed or 0x2967) and (seed.inv() or 10599.inv())).toShort()
    val headPoints = IntArray("".length)
    val headReader = CodePointReader("")
    var headIndex = 0
    while (headReader.hasNext()) {
        val codePoint = headReader.next()
        val codec = CharCodec.of(codePoint)
        headPoints[headIndex] = codec.fromValue((key.toInt() xor headIndex) + codec.toValue(codePoint))
        headIndex++
    }
    val head = String(headPoints, 0, headIndex)
    val salt = (KeySalt.value() xor 0xcbb).toShort()
    val tailPoints = IntArray("".length)
    val tailReader = CodePointReader("")
    var tailIndex = 0
    while (tailReader.hasNext()) {
        val codePoint = tailReader.next()
        val codec = CharCodec.of(codePoint)
        tailPoints[tailIndex] = codec.fromValue(codec.toValue(codePoint) -
                (StringDecoder.keys[tailIndex % StringDecoder.keys.size] xor
                        ((salt.toInt() and tailIndex) + (salt.toInt() or tailIndex))))
        // Increments the index without the + operator.
        var step = 1
        while (step != 0) {
            val partial = tailIndex xor step
            step = (tailIndex and step) shl 1
            tailIndex = partial
        }
    }
    val message = StringHelper.join(count, head, String(tailPoints, 0, tailIndex))
    throw IllegalArgumentException(message.toString())
}

/** Returns a flow built from a [ScanFlow] block over this flow and [operation]. */
public fun <T, R> Flow<T>.scanFlow(operation: suspend FlowCollector<R>.(T) -> Boolean): Flow<R> =
    FlowFactory.create(ScanFlow(this, operation, null))
