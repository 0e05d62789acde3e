/*
 * Inflates raw-deflate messages one at a time into the caller's buffer. It reuses one Inflater and
 * reader across calls until a stream ends early, then drops both so the next call starts fresh.
 */
package app.ui

import java.io.Closeable
import java.util.zip.Inflater

class InflatingSource(private val nowrap: Boolean) : Closeable {

    private var source: InflaterReader? = null

    private var inflater: Inflater? = null

    private val buffer = AbstractBuffer()



    fun flush(value: AbstractBuffer) {

        // Leftover input from an earlier call is an error, because the read loop expects the
        // buffer to hold only the current message.
        if (buffer.size != 0L) {

            // 还原错误信息

            val i1 = ShiftSource.get()

            val s = (i1 xor 0x38ea).toShort()

            val codes = IntArray("".length)

            val reader = CodePointReader("")

            var i = 0

            while (reader.hasNext()) {

                val c = reader.next()

                val shifter = GlyphShifter.of(c)

                codes[i] = shifter.fromIndex(shifter.toIndex(c) - (s + s + i))

                i++

            }

            throw IllegalArgumentException(String(codes, 0, i))

        }

        // Inflater(true) expects raw deflate with no zlib header; it is created lazily and kept
        // between calls.
        val inflater = this.inflater ?: Inflater(true).also {

            this.inflater = it

        }

        val source = this.source ?: InflaterReader(buffer, inflater).also {

            this.source = it

        }

        // When nowrap is true, the inflater state is cleared for each message, so messages share
        // no history.
        if (nowrap) inflater.reset()

        buffer.write(value)

        // Appends 00 00 FF FF, the empty stored block that ends a deflate sync flush, so the
        // inflater can emit all data of the message.
        buffer.writeInt(0x0000FFFF)

        // This is the target count of consumed input bytes once every byte now in the buffer has
        // been read.
        val totalBytesRead = inflater.bytesRead + buffer.size



        do {

            source.read(value, Long.MAX_VALUE)

        } while (inflater.bytesRead < totalBytesRead && !inflater.finished())



        // Reaching this point means the stream finished before all input was consumed; both
        // objects are discarded.
        if (inflater.bytesRead < totalBytesRead) {

            buffer.emitRemaining()

            source.close()

            this.source = null

            this.inflater = null

        }

    }



    override fun close() {

        source?.close()

        source = null

        inflater = null

    }

}
