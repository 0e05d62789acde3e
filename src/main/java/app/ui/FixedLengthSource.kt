/*
 * Reads a body of known length from a connection and never asks the underlying stream for more
 * bytes than remain. When the remaining count reaches zero, the stream is marked EMPTY. If the
 * input ends early, the pool is told to take no new exchanges and the stream is closed before a
 * ProtocolException is thrown.
 */
package app.ui

import java.net.ProtocolException
import java.util.concurrent.TimeUnit

internal class FixedLengthSource(
    private val owner: HttpConnection,
    hostInfo: HostInfo,
    length: Long,
) : AbstractStream(owner, hostInfo) {

    /**
     * Starts at the declared length and drops by each chunk that is read.
     */
    private var bytesRemaining = length

    init {
        if (length == 0L) setClosed(StreamState.EMPTY)
    }

    override fun read(sink: Buffer3, byteCount: Long): Long {
        // require throws IllegalArgumentException for a negative count, and its message is built
        // only then.
        require(byteCount >= 0L) {
            // Decodes the message text and appends the rejected count.
            val shift = (KeyRing.value() xor 0x7694).toShort().toInt()
            val offset = (KeyRing.value() xor 0x5DFA).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.of(code)
                codes[index] = codec.encode(shift + index + codec.decode(code) + offset)
                index++
            }
            TextConcat.join(String(codes, 0, index), byteCount)
        }
        check(!isFinished) { StatusCipher.decode("", (KeySalt.value() xor 0x3071).toShort()) }
        // -1 tells the caller the body is fully consumed.
        if (bytesRemaining == 0L) return -1L

        // The request is capped at what remains; with 10 bytes left, a request for 8192 reads at
        // most 10.
        val chunk = super.read(sink, minOf(bytesRemaining, byteCount))
        // -1 before the count reaches zero means the body ended short of its declared length.
        if (chunk == -1L) {
            owner.pool().markNoNewExchanges()
            val ex = ProtocolException(
                MessageCipher.decode("", (KeyShift.value() xor -0x1430).toShort())
            )
            setClosed(HttpConnection.CLOSED_STATE)
            throw ex
        }

        bytesRemaining -= chunk
        if (bytesRemaining == 0L) setClosed(StreamState.EMPTY)
        return chunk
    }

    override fun close() {
        if (isFinished) return
        // If bytes remain and waitFor returns false within 100 ms, the connection takes no new
        // exchanges.
        if (
            bytesRemaining != 0L &&
            !waitFor(100, TimeUnit.MILLISECONDS)
        ) {
            owner.pool().markNoNewExchanges()
            setClosed(HttpConnection.CLOSED_STATE)
        }
        setClosedFlag(true)
    }
}
