/*
 * Writes a segmented Buffer3 into a plain OutputStream. write consumes segments from the head,
 * advancing their read position and shrinking the buffer size as bytes leave, and returns emptied
 * segments to BufferPool. Flush and close go straight to the stream, and timeout returns the sink.
 */
package app.ui

import java.io.OutputStream

internal class SinkOutputStream(private val stream: OutputStream, private val sink: BufferSink) : ByteSink {
    override fun write(source: Buffer3, byteCount: Long) {
        var byteCount = byteCount
        checkRange(source.size(), 0L, byteCount)
        while (byteCount > 0L) {
            // Checked on every segment, so closing the sink stops a long write between chunks.
            sink.throwIfClosed()
            val head = source.head!!
            // Copies from at most one segment per pass. With 10 bytes left and a segment at pos 3,
            // limit 8, five bytes go now and five come from the next segment.
            val toCopy = minOf(byteCount, (head.limit - head.pos).toLong()).toInt()
            stream.write(head.data, head.pos, toCopy)
            head.pos += toCopy
            byteCount -= toCopy
            source.setSize(source.size() - toCopy)
            if (head.pos == head.limit) {
                source.head = head.pop()
                BufferPool.recycle(head)
            }
        }
    }

    override fun flush() {
        stream.flush()
    }

    override fun close() {
        stream.close()
    }

    override fun timeout() = sink

    override fun toString() = "${decodeName()}$stream)"

    // Rebuilds the encoded prefix of the string form code point by code point.
    private fun decodeName(): String {
        val seed = SeedProvider.seed()
        val first = (7053.inv() and seed or (seed.inv() and 0x1b8d)).toShort()
        val otherSeed = SeedProvider.seed()
        val second = ((otherSeed or 0x2451) and (otherSeed.inv() or 9297.inv())).toShort()
        val codes = IntArray("".length)
        val reader = CodeReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val mapper = CharMapper.forCode(code)
            val decoded = mapper.decode(code)
            val key = first + index
            codes[index] = mapper.encode((key and decoded) + (key or decoded) - second)
            // (a and b) + (a or b) equals a + b, so this adds one to index. The expression above
            // likewise reduces to key + decoded - second.
            index = (index and 1) + (index or 1)
        }
        return String(codes, 0, index)
    }
}
