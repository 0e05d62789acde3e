/*
 * Reads from a shared ByteSource at its own tracked offset and gives up its share of that source
 * on close. Each read advances position by the byte count returned. Close decrements the source's
 * reader count under the source lock and closes the handle only when that count reaches zero and
 * the source is still open.
 */
package app.ui

internal class ChunkReader2(
    val source : ByteSource,
    var position: Long
) : SourceBuffer {

    var closed: Boolean = false

    override fun timeout(): Timeout2 {
        return Timeout2.NONE
    }

    override fun read(sink: Buffer3, byteCount: Long): Long {
        // The message block runs only when the reader is already closed, so reading after close
        // throws IllegalStateException.
        check(!closed) {
            // Decode the embedded error text.
            val base = (DispatchSeed.seed() xor 0x2f07).toShort()
            val step = (DispatchSeed.seed() xor 0x1662).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val decoded = codec.decode(codePoint)
                val key = KeyTable.VALUES[count % KeyTable.VALUES.size].toInt()
                val mix = count * step + base
                codePoints[count] = codec.encode(decoded - (key.toInt() xor mix))
                count++
            }
            String(codePoints, 0, count)
        }
        val result = source.readInto(position, sink, byteCount)
        // A result of -1 marks end of data and leaves position unchanged.
        if (result != -1L) position += result
        return result
    }

    override fun close() {
        // Repeat calls return here, so each reader decrements the shared count once.
        if (closed) return
        closed = true

        val lock= source.lockHandle()
        lock.lock()

        try {
            source.setCount(source.count()  - 1)

            // The handle is only released once no reader is left on it.
            if (source.count() != 0 || !source.isOpen()) return
        } finally {
            lock.unlock()
        }
        // closeHandle runs after the lock is released, and the early return above skips it.
        source.closeHandle()
    }

}
