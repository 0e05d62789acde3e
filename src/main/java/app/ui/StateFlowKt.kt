/*
 * Top-level flow and state helpers. Two ThreadKey tags are built once at load time. A buffer
 * operator returns the flow unchanged for some capacity and policy pairs. A factory boxes null
 * into a surrogate, and compare-and-set loops update a ContentState.
 */
package app.ui

/**
 * Computed once at initialization from PlatformUtils.enabled() and a per-code-point loop.
 * getPrimaryTag hands back that cached instance.
 */
@JvmField
val primaryTag: ThreadKey = run {
    val seed = PlatformUtils.enabled()
    val value = (((-1291).inv() and seed) or (seed.inv() and 0x50a.inv())).toShort().toInt()
    val digest = IntArray("".length)
    var index = 0
    val iterator = StringIterator("")
    while (iterator.hasNext()) {
        val cp = iterator.nextCodePoint()
        val decoder = DecoderRegistry.resolve(cp)
        val base = decoder.base(cp)
        val doubled = (value and value) + (value or value)
        digest[index] = decoder.char(base - ((doubled and index) + (doubled or index)))
        index++
    }
    ThreadKey(String(digest, 0, index))
}

fun getPrimaryTag(): ThreadKey = primaryTag

/**
 * Built like primaryTag, but seeded from ByteUtils.parseInt() with a different mixing step.
 */
@JvmField
val secondaryTag: ThreadKey = run {
    val seed = ByteUtils.parseInt()
    val value = ((seed or 0x157d) and (seed.inv() or 5501.inv())).toShort().toInt()
    val digest = IntArray("".length)
    var index = 0
    val iterator = StringIterator("")
    while (iterator.hasNext()) {
        val cp = iterator.nextCodePoint()
        val decoder = DecoderRegistry.resolve(cp)
        digest[index] = decoder.char(decoder.base(cp) - ((value or index) and (value.inv() or index.inv())))
        index++
    }
    ThreadKey(String(digest, 0, index))
}

fun getSecondaryTag(): ThreadKey = secondaryTag

/**
 * Returns this flow itself for capacities 0, 1 and -2 combined with [BufferPolicy.SUSPEND];
 * every other combination is handed to [bufferFlow].
 */
fun <T> ValueSource5<T>.buffer(
    context: KeyedContext,
    capacity: Int,
    onBufferOverflow: BufferPolicy
): CollectableFlow<T> {
    // Capacity -1 is rejected only when assertions are enabled. Otherwise it falls through to
    // bufferFlow, since it matches neither 0..1 nor -2.
    if (DebugFlags.assertionsEnabled() && capacity == -1) {
        throw AssertionError()
    }
    // For example, capacity 1 with SUSPEND returns this, while capacity 1 with another policy, or
    // capacity 64 with SUSPEND, goes to bufferFlow.
    if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferPolicy.SUSPEND) {
        return this
    }
    return bufferFlow(this, context, capacity, onBufferOverflow)
}

/**
 * A null value is replaced by NullSurrogate.NULL before StateFlowImpl receives it.
 */
fun <T> FlowProcessor(value: T): ContentState<T> = StateFlowImpl<T>(value ?: NullSurrogate.NULL)

public inline fun <T> ContentState<T>.update(function: (T) -> T) {
    // Retries until compareAndSet succeeds, so function may run several times under contention and
    // should have no side effects. Only the final result is stored.
    while (true) {
        val prevValue = value
        val nextValue = function(prevValue)
        if (compareAndSet(prevValue, nextValue)) {
            return
        }
    }
}

public inline fun <T> ContentState<T>.getAndUpdate(function: (T) -> T): T {
    while (true) {
        val prevValue = value
        val nextValue = function(prevValue)
        if (compareAndSet(prevValue, nextValue)) {
            // Returns the value that was replaced, not the one computed.
            return prevValue
        }
    }
}

public inline fun <T> ContentState<T>.updateAndGet(function: (T) -> T): T {
    while (true) {
        val prevValue = value
        val nextValue = function(prevValue)
        if (compareAndSet(prevValue, nextValue)) {
            // Returns the value that was just stored.
            return nextValue
        }
    }
}
