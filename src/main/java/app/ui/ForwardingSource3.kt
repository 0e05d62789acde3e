/*
 * Tees a byte source: each read also copies the new bytes into a sink. The closed flag makes
 * teardown run once: a read error or close cancels the callback, end of input closes the sink.
 */
package app.ui

import java.io.IOException
import java.util.concurrent.TimeUnit

class ForwardingSource3(
    @JvmField val source: ByteSource2,
    @JvmField val callback: Dispatcher26,
    @JvmField val sink: ByteSink2
) : ResourceReader {
    @JvmField
    var closed: Boolean = false

    override fun read(buffer: Buffer3, byteCount: Long): Long {
        val count: Long
        try {
            count = this.source.read(buffer, byteCount)
        } catch (e: IOException) {
            if (!this.closed) {
                this.closed = true
                this.callback.cancelAll()
            }
            throw e
        }

        if (count == -1L) {
            if (!this.closed) {
                this.closed = true
                this.sink.close()
            }
            return -1L
        }

        // The read appended count bytes, so they start at size minus count; 10 bytes held plus 5
        // read gives size 15, offset 10.
        val size = buffer.size - count
        buffer.copyTo(this.sink.buffer(), size, count)
        this.sink.emitCompleteSegments()
        return count
    }

    override fun timeout(): Frame4 {
        return this.source.timeout()
    }

    override fun close() {
        // Cancels only when awaitClosed returns false within 100 ms; the source is closed in every
        // case.
        if (!this.closed &&
            !Assertions.awaitClosed(this, 100, TimeUnit.MILLISECONDS)
        ) {
            this.closed = true
            this.callback.cancelAll()
        }

        this.source.close()
    }
}
