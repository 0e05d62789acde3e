/*
 * Writes buffered segments to a socket's output stream under a timeout guard. Each write, flush
 * and close runs its blocking call between closer.enter and closer.exit. When exit returns true,
 * the error is passed through closer.wrap, so a timed-out call surfaces as that wrapped error
 * rather than as the raw failure. write consumes bytes from the head segment onward, advancing
 * pos, shrinking the buffer size and recycling segments that become empty. close chooses its
 * action from a per-connection value.
 */
package app.ui

import java.io.IOException
import java.io.OutputStream

class SocketSink(val socket: SocketConnection) : BufferSink {

    /**
     * Obtained once at construction; every write and flush goes through this one stream.
     */
    val writer: OutputStream = socket.socket.getOutputStream()
    val closer = SocketCloser(socket.socket)

    override fun write(source: BufferSegment, byteCount: Long) {
        ByteRanges.checkRange(source.size, 0L, byteCount)
        var remaining = byteCount
        while (remaining > 0L) {
            closer.checkDeadline()
            val seg = source.head
            Objects2.checkOffsetAndCount(seg)
            // Writes at most one segment per pass: with remaining 10000 and 8192 readable bytes in
            // the head, it writes 8192, then loops for the other 1808.
            val len = minOf(remaining, (seg.limit - seg.pos).toLong()).toInt()

            closer.enter()
            try {
                try {
                    writer.write(seg.data, seg.pos, len)
                } catch (e: IOException) {
                    throw if (closer.exit()) closer.wrap(e) else e
                }
            } catch (e: Throwable) {
                // Any throwable, including a wrapped one, still leaves the guard through exit
                // before it propagates.
                closer.exit()
                throw e
            }
            // A write that completes but whose guard then reports true still fails, with a wrapped
            // error that has no cause.
            if (closer.exit()) {
                throw closer.wrap(null)
            }

            seg.pos += len
            remaining -= len.toLong()
            source.size -= len.toLong()
            // A drained segment is unlinked from the buffer head and returned to the pool; a
            // partly written one stays as head with pos advanced.
            if (seg.pos == seg.limit) {
                source.head = seg.pop()
                BufferPool.recycle(seg)
            }
        }
    }

    override fun flush() {
        closer.enter()
        try {
            try {
                writer.flush()
            } catch (e: IOException) {
                throw if (closer.exit()) closer.wrap(e) else e
            }
        } catch (e: Throwable) {
            closer.exit()
            throw e
        }
        if (closer.exit()) {
            throw closer.wrap(null)
        }
    }

    override fun close() {
        closer.enter()
        // Set when nothing had to be closed; the closer is then left without a timeout check.
        var skipped = false
        try {
            try {
                // Value 0 means nothing to close, 3 closes the whole socket, and any other value
                // half-closes the output after flushing.
                when (Seeds.seed1(SocketConnection.slot1(socket), 1)) {
                    0 -> skipped = true
                    3 -> socket.socket.close()
                    else -> {
                        // A socket already closed, or with its output already shut down, is left
                        // alone.
                        if (socket.socket.isClosed || socket.socket.isOutputShutdown) {
                            skipped = true
                        } else {
                            writer.flush()
                            try {
                                socket.socket.shutdownOutput()
                            } catch (e: UnsupportedOperationException) {
                                writer.close()
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                throw if (closer.exit()) closer.wrap(e) else e
            }
        } catch (e: Throwable) {
            closer.exit()
            throw e
        }
        if (closer.exit() && !skipped) {
            throw closer.wrap(null)
        }
    }

    override fun toString(): String {
        // Decodes the obfuscated prefix code point by code point.
        val key = (StringKeys.key() xor 0xffffe36b.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            codePoints[count] = codec.fromIndex(codec.indexOf(codePoint) - (key.toInt() xor count))
            count++
        }
        val prefix = String(codePoints, 0, count)
        // The result is the prefix, then the socket's own string form, then a closing parenthesis.
        return StringBuilder(prefix).append(socket.socket).append(')').toString()
    }

    override fun timeout(): IoTimeout = socketTimeout()

    /**
     * timeout returns this same closer instance, the one that guards every call in this class.
     */
    fun socketTimeout(): SocketCloser = closer
}
