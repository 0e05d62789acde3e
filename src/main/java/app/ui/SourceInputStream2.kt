/*
 * Adapts a Buffer3 to java.io.InputStream. Reads pass straight through to the buffer, and
 * available() reports how much of it remains.
 */
package app.ui

import java.io.InputStream

internal class SourceInputStream2(private val source: Buffer3) : InputStream() {

    override fun read(sink: ByteArray, offset: Int, byteCount: Int): Int {
        return this.source.read(sink, offset, byteCount)
    }

    override fun read(): Int {
        // The mask keeps the value between 0 and 255, so a 0xFF byte comes back as 255 and is not
        // mistaken for the end-of-stream value of -1.
        return if (this.source.remaining() > 0) this.source.readByte().toInt() and 0xff else -1
    }

    override fun available(): Int {
        // remaining() is a Long, so it is capped at Int.MAX_VALUE before toInt() to stop a large
        // buffer from wrapping to a negative count.
        return kotlin.math.min(this.source.remaining(), Integer.MAX_VALUE.toLong()).toInt()
    }

    /**
     * Closing the stream does nothing to the Buffer3.
     */
    override fun close() {}

    override fun toString(): String {
        val builder = StringBuilder().append(this.source)
        val shift = (StateSource.current() xor 0x192d).toShort()

        // Decode the encoded text point by point
        val chars = IntArray("".length)
        val cursor = CodePointIterator("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val mapper = CharMapper.of(codePoint)
            chars[index] = mapper.fromCode(3 * shift + index + mapper.toCode(codePoint))
            index++
        }
        return builder.append(String(chars, 0, index)).toString()
    }
}
