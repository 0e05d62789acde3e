/*
 * Compresses a buffer in place with a raw deflater. The input drains through a deflating sink into
 * a private buffer, then the trailer is trimmed or a zero byte is appended, and the result moves
 * back into the caller's buffer.
 */
package app.ui

import java.io.Closeable
import java.util.zip.Deflater

class DeflateWriter(
    private val noContextTakeover: Boolean
) : Closeable {
    private val buffer = Buffer()
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val sink = DeflaterSink(buffer, deflater)

    fun writeDeflated(source: Buffer) {
        // Every call must leave the private buffer empty, and the final move back into source
        // ensures this.
        require(buffer.size == 0L) {
            StringDecoder.decodeWithKeys(
                "",
                (KeySeed.value() xor 0xffff9cfd.toInt()).toShort(),
                (KeySeed.value() xor 0xffffc6b0.toInt()).toShort()
            )
        }
        // Resetting drops the dictionary, so each message compresses independently of earlier
        // ones.
        if (noContextTakeover) {
            deflater.reset()
        }
        sink.write(source, source.size)
        sink.flush()
        if (buffer.endsWith(PERMESSAGE_DEFLATE_TRAILER)) {
            // Cut the 4-byte trailer off the deflated output.
            val newSize = buffer.size - 4
            buffer.readAndWriteUnsafe().use { cursor ->
                cursor.resizeBuffer(newSize)
            }
        } else {
            buffer.writeByte(0)
        }
        source.write(buffer, buffer.size)
    }

    private fun Buffer.endsWith(span: ByteString): Boolean = rangeEquals(size - span.size, span)

    override fun close() {
        sink.close()
    }
}
