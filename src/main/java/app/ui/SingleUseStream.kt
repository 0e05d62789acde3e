/*
 * Exposes a Java Stream as a flow that can be collected once, emitting each element in iteration
 * order and closing the stream afterwards.
 */
package app.ui

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.stream.Stream

internal class SingleUseStream<T>(private val stream: Stream<T>) : CollectableFlow<T> {
    @Volatile
    @JvmField
    var `consumed$volatile` = 0

    override suspend fun collect(collector: Handler4<T>) {
        // The compare-and-set from 0 to 1 lets only the first collect proceed; any later call
        // fails the check with IllegalStateException, even if the first collection failed.
        check(consumedUpdater.compareAndSet(this, 0, 1)) { CacheUtils.decodeString("", (KeySource.value() xor -4469).toShort()) }
        try {
            val iterator = stream.iterator()
            while (iterator.hasNext()) {
                collector.emit(iterator.next())
            }
        } finally {
            // Closes the stream whether emission finishes, throws or is cancelled.
            stream.close()
        }
    }

    private companion object {
        val consumedUpdater: AtomicIntegerFieldUpdater<SingleUseStream<*>> = run {
            // The field name is rebuilt from its encoded code points.
            val seed = (SeedSource.value() xor -6843).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNextCodePoint()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each code point is raised by twice the seed plus its position.
                codes[index] = codec.encode(seed + seed + index + codec.decode(codePoint))
                index++
            }
            AtomicIntegerFieldUpdater.newUpdater(SingleUseStream::class.java, String(codes, 0, index))
        }
    }
}
