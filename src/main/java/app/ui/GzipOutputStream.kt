/*
 * The header is written into the buffered sink when the object is built. Each write feeds the raw
 * bytes to the CRC-32 and then to a DeflaterSink. close finishes the deflate stream and appends
 * the footer. It then ends the deflater and closes the buffer, and does this work only once.
 */
package app.ui

import java.util.zip.CRC32
import java.util.zip.Deflater

/**
 * A [ByteSink] that deflate-compresses everything written to it and frames the result as GZIP
 * on the wrapped sink.
 */
internal class GzipOutputStream(sink: ByteSink) : ByteSink {

    private var closed = false

    private val buffer = BufferedByteSink(sink)

    /**
     * The second argument, nowrap = true, makes the deflater emit raw deflate data with no zlib
     * header or checksum. The GZIP header and footer written here frame that data instead.
     */
    val deflater = Deflater(Timestamps.getEmptyBytes(), true)

    private val deflaterStream = DeflaterSink(buffer, deflater)

    private val crc = CRC32()

    init { // Write the "Gzip" header.
        buffer.buffer.apply {
            // magic
            writeShort(8075)

            // compressionMethod
            writeByte(8)

            // flags
            writeByte(0)

            // modificationTime
            writeInt(0)

            // extraFlags
            writeByte(0)

            // operatingSystem
            writeByte(0)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        when {
            // Zero-byte writes return before the CRC or the deflater sees anything.
            byteCount < 0 -> throw IllegalArgumentException("" + byteCount)
            byteCount == 0L -> return
            else -> {
                // The CRC is computed first, while the bytes are still in source's segments, and
                // then the same bytes go to the deflater.
                updateCrc(source, byteCount)
                deflaterStream.write(source, byteCount)
            }
        }
    }

    /**
     * Walks the segment chain from head without consuming it. Example: with segments of 5 and 10
     * bytes and byteCount 8, it hashes 5 bytes and then 3 bytes.
     */
    private fun updateCrc(buffer: Buffer, byteCount: Long) {
        var head = buffer.head!!
        var remaining = byteCount
        while (remaining > 0) {
            val segmentSize = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            crc.update(head.data, head.pos, segmentSize)
            remaining -= segmentSize
            head = head.next!!
        }
    }

    override fun flush() {
        deflaterStream.flush()
    }

    override fun timeout() =
        buffer.timeout()

    /** Closes the compressed data stream exactly once. */
    override fun close() {
        when {
            closed -> return
            else -> {
                // Every cleanup step runs even if an earlier one fails. Only the first failure is
                // rethrown.
                var thrown: Throwable? = null
                try {
                    deflaterStream.finishDeflate()
                    finish()
                } catch (e: Throwable) {
                    thrown = e
                }
                try {
                    deflater.end()
                } catch (e: Throwable) {
                    if (thrown == null) thrown = e
                }
                try {
                    buffer.close()
                } catch (e: Throwable) {
                    if (thrown == null) thrown = e
                }
                // The flag is set even when a step threw, so a second close returns at once.
                closed = true
                thrown?.also {
                    throw it
                }
            }
        }
    }

    /** Writes the GZIP footer: the CRC-32 of the input, then the input size. */
    private fun finish() {
        buffer.apply {
            writeIntLe(crc.value.toInt())

            // The size is cut to Int, so the footer holds only the low 32 bits of the input
            // length.
            writeIntLe(deflater.bytesRead.toInt())
        }
    }

    /**
     * The deprecation level is ERROR, so Kotlin code that reads this property will not compile. It
     * returns the same deflater.
     */
    val deflaterOld: Deflater
        @Deprecated(
            message = "moved to val",
            replaceWith = ReplaceWith(expression = "deflater"),
            level = DeprecationLevel.ERROR
        )
        get() =
            deflater
}
