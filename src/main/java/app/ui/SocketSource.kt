/*
 * Adapts a socket's input stream to ResourceReader. read copies bytes straight into the tail
 * segment of a Buffer3 sink. close ends the input side of the socket. timeout exposes a
 * SocketCloser bound to the same socket. Both read and close run their socket work between
 * closer.isOngoing() and closer.isCancelled() checks, so that when the closer is cancelled,
 * failures come back through closer.wrap.
 */
package app.ui

import java.io.IOException
import java.io.InputStream

internal class SocketSource(socketAdapter: SocketAdapter) : ResourceReader {
    val socketAdapter: SocketAdapter = socketAdapter
    /**
     * Taken once at construction; read and the close fallback use this same stream.
     */
    private val input: InputStream = socketAdapter.socket.inputStream
    val closer: SocketCloser = SocketCloser(socketAdapter.socket)

    override fun close() {
        socketAdapter.run {
            closer.isOngoing()
            val socket = socket
            // Only set once the block has finished; early returns must not raise a timeout.
            var ongoing: Boolean = false

            try {
                // A result of 0 leaves the socket untouched, 3 closes the whole socket, and any
                // other value shuts down only the input side.
                when (SeededRandom.nextInt(SocketAdapter.closeMode(this), 2)) {
                    0 -> return
                    3 -> socket.close()
                    else -> {
                        if (socket.isClosed || socket.isInputShutdown) return
                        try {
                            socket.shutdownInput()
                        } catch (e: UnsupportedOperationException) {
                            input.close()
                        }
                    }
                }
                ongoing = true
            } catch (e: IOException) {
                // When the closer is cancelled, the IOException is wrapped by it; otherwise it is
                // rethrown unchanged.
                if (closer.isCancelled()) throw closer.wrap(e) else throw e
            } finally {
                if (closer.isCancelled() && ongoing) throw closer.wrap(null)
            }
        }
    }

    override fun toString(): String {
        // Decodes the prefix from the obfuscated literal.
        val first = StringKeys.next()
        val offset = (first xor -4772).toShort()
        val second = StringKeys.next()
        val mask = (second xor -30299).toShort()
        val encoded = "NINJ:;|"
        val codePoints = IntArray(encoded.length)
        val scanner = CharScanner(encoded)
        var count = 0
        while (scanner.hasNext()) {
            // Each character is re-encoded after adding offset, its index and mask to its decoded
            // value, so the prefix depends on the next two StringKeys values.
            val c = scanner.nextChar()
            val codec = CharCodec.forChar(c)
            codePoints[count] = codec.encode(offset + count + codec.decode(c) + mask)
            count++
        }
        val prefix = String(codePoints, 0, count)

        val socketAdapter: SocketAdapter = this.socketAdapter
        // Result is the prefix, then the socket's own toString, then ')'.
        val builder = StringBuilder(prefix).append(socketAdapter.socket).append(')')
        return builder.toString()
    }

    override fun timeout(): Timeout {
        // The same closer that guards read and close.
        return closer
    }

    override fun read(sink: Buffer3, byteCount: Long): Long {
        // A zero request returns before the closer is entered or any segment is touched.
        if (byteCount == 0L) {
            return 0L
        } else {
            if (byteCount < 0L) {
                throw IllegalArgumentException(
                    TextJoiner.join(
                        StringDecoder.decode("", (MessageKeys.next() xor 0xffffc15f.toInt()).toShort()),
                        byteCount
                    ).toString()
                )
            }
            closer.enter()
            // Bytes are written in place into this segment's data, starting at its limit.
            val tail: Segment = sink.writableSegment(1)
            // Narrowed to an int because the third parameter of read is an int.
            val maxToCopy: Int = Math.min(byteCount, (0x2000 - tail.limit).toLong()).toInt()
            val bytesRead: Int = try {
                closer.isOngoing()
                var ongoing = false
                try {
                    input.read(tail.data, tail.limit, maxToCopy).also { ongoing = true }
                } catch (e: IOException) {
                    if (closer.isCancelled()) throw closer.wrap(e) else throw e
                } finally {
                    if (closer.isCancelled() && ongoing) throw closer.wrap(null)
                }
            } catch (ae: AssertionError) {
                // An AssertionError that AssertionLogger recognises becomes an IOException; any
                // other is rethrown.
                if (AssertionLogger.isAssertion(ae)) throw IOException(ae) else throw ae
            }
            if (bytesRead == -1) {
                // At end of stream, a tail holding no unread bytes is unlinked from sink and
                // returned to BufferPool, so the buffer keeps no empty segment.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop()
                    BufferPool.recycle(tail)
                }
                return -1L
            } else {
                // The segment limit and the sink size advance by the same count, so the two stay
                // in step.
                tail.limit += bytesRead
                sink.size += bytesRead.toLong()
                return bytesRead.toLong()
            }
        }
    }
}
