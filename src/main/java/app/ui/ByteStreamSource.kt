/*
 * Reads bytes from an InputStream directly into the tail segment of a Buffer3. Each call copies no
 * more than fits in that one segment and keeps the buffer's size in step. It reports the given
 * Frame4 as its timeout.
 */
package app.ui

import java.io.IOException
import java.io.InputStream

/**
 * A [SourceBuffer] that reads bytes from the provided input stream.
 */
open class ByteStreamSource(
    private val stream: InputStream,
    private val timeout: Frame4,
) : SourceBuffer {

    override fun read(sink: Buffer3, byteCount: Long): Long {
        require(byteCount >= 0L) {
            LongText.append(
                CharDecoder.decode("", (CipherSeed.value() xor 0xffff82eb.toInt()).toShort()),
                byteCount
            )
        }
        // A zero-byte request returns before the timeout check and before any segment is taken.
        if (byteCount == 0L) return 0

        try {
            timeout.checkOpen()
            val tail = sink.writableTail(1)
            // Caps the copy at the free room in the 8192-byte segment; for example, limit 8000 and
            // byteCount 500 gives 192.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = stream.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, an empty tail segment is unlinked from the sink and recycled,
                // so no empty segment is left behind.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop()
                    BufferPool.recycle(tail)
                }
                return -1
            }
            tail.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            if (isAssertion(e)) throw IOException(e)
            throw e
        }
    }

    override fun timeout(): Frame4 = timeout

    override fun close() = stream.close()

    override fun toString(): String {
        val seed = KeySeed.value()
        return StringBuilder(TextDecoder.decode("", (28104.inv() and seed or (seed.inv() and 0x6dc8)).toShort()))
            .append(stream).append(')').toString()
    }
}
