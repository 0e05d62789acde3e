package app.ui

import java.io.IOException
import kotlin.math.min

/**
 * Reads from [source] while tracking how many bytes have passed, and fails when the
 * total does not match [limit]. With [strict] set, reads never go past [limit].
 */
class BoundedSource(
    source: ByteSource,
    private val limit: Long,
    private val strict: Boolean
) : app.ui.DelegatingWrapper(source) {

    private var position: Long = 0L

    override fun read(sink: Buffer3, byteCount: Long): Long {
        val readLen = if (position > limit) {
            0L
        } else if (strict) {
            val remaining = limit - position
            if (remaining == 0L) return -1L
            min(byteCount, remaining)
        } else {
            byteCount
        }
        val bytesRead = super.read(sink, readLen)
        if (bytesRead != -1L) {
            position += bytesRead
        }
        if ((position < limit && bytesRead == -1L) || position > limit) {
            if (bytesRead > 0 && position > limit) {
                // Drop the bytes that were read past the limit.
                val extra = position - limit
                skipTo(sink, sink.size - extra)
            }
            val key = ((0xf430 xor SeedSource.next()).toShort())
            throw IOException(CacheUtils.decodeString("", key) + limit + decodeMessage() + position)
        }
        return bytesRead
    }

    /** Keeps only the first [offset] bytes of [sink]. */
    private fun skipTo(sink: Buffer3, offset: Long) {
        val copy = Buffer3()
        copy.writeAll(sink)
        sink.write(copy, offset)
        copy.clear()
    }

    private fun decodeMessage(): String {
        val xorLow = ((0x8f8e xor SeedSource.next()).toShort())
        val xorHigh = ((0xc093 xor SeedSource.next()).toShort())
        val out = IntArray("".length)
        val iter = CodePointIterator("")
        var idx = 0
        while (iter.hasNext()) {
            val cp = iter.nextCodePoint()
            val codec = CharCodec.lookup(cp)
            val offset = codec.offset(cp)
            val mask = offset - (xorHigh * idx + xorLow xor StringTable.table[idx % StringTable.table.size])
            out[idx] = codec.decode(mask)
            idx++
        }
        return String(out, 0, idx)
    }
}
