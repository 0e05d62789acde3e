/*
 * Writes into a shared owner that counts its open handles. Each write goes to the owner at
 * openedAt and then advances openedAt. close decrements owner.count under the owner's lock, and
 * the last close of a releasable owner then calls releaseRefs outside the lock. Once closed, flush
 * and write throw IllegalStateException.
 */
package app.ui

import kotlin.concurrent.withLock

class RefCountedHandle(
    val owner: HandleOwner,
    var openedAt: Long,
) : BufferSink {
    var closed = false

    override fun close() {
        // A repeated close returns here, so each handle lowers the owner's count only once.
        if (closed) return
        closed = true
        val eligible = owner.lockRefs().withLock {
            owner.count = owner.count - 1
            owner.count == 0 && owner.isReleasable
        }
        if (eligible) owner.releaseRefs()
    }

    override fun flush() {
        if (closed) {
            val first = FlushKey.get()
            val second = FlushKey.get()
            val message = DualShortDecoder.decode(
                "",
                (((-31730).inv() and first) or (first.inv() and 0x7bf1.inv())).toShort(),
                (((-18848).inv() and second) or (second.inv() and 0x499f.inv())).toShort(),
            )
            throw IllegalStateException(message)
        }
        owner.checkWritable()
    }

    override fun timeout(): Deadline = Deadline.NONE

    override fun write(source: SegmentBuffer, byteCount: Long) {
        if (!closed) {
            owner.writeUnchecked(openedAt, source, byteCount)
            // openedAt is where the next write lands; writing 10 bytes at 100 moves it to 110.
            openedAt += byteCount
            return
        }
        val key = (WriteKey.get() xor 0xffffd1ed.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val code = codec.toCode(codePoint)
            val mask = KeyTable.keys[count % KeyTable.keys.size].toInt()
            codes[count] = codec.fromCode((mask xor (key + key + count)) + code)
            count++
        }
        throw IllegalStateException(String(codes, 0, count))
    }
}
