/*
 * Splits each write into chunks whose sizes come from the throttler and forwards each chunk to the
 * wrapped sink. An interruption while waiting is reported as an InterruptedIOException.
 */
package app.ui

import java.io.InterruptedIOException

/**
 * A sink that forwards writes in chunks that the throttler lets through.
 */
@ClassMarker
class ThrottledSink(sink: ByteSink, @JvmField val throughput: Throttler) : DelegatingCloseable(sink) {

    override fun write(source: SinkBuffer, byteCount: Long) {
        var remaining = byteCount
        try {
            var chunk: Long
            while (remaining > 0L) {
                // The loop stops only when the returned chunks add up to byteCount, for example
                // 100 as 40 plus 60.
                chunk = throughput.take(remaining)
                super.write(source, chunk)
                remaining -= chunk
            }
        } catch (e: InterruptedException) {
            // The interrupt flag is set again so that code further up the stack can still see the
            // interruption.
            Thread.currentThread().interrupt()
            throw InterruptedIOException(
                DualKeyDecoder.decode(
                    "",
                    (OffsetProvider.value() xor 0x2ea6).toShort(),
                    (OffsetProvider.value() xor 0x7325).toShort()
                )
            )
        }
    }

}
