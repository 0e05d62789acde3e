/*
 * Decrypts or encrypts a ByteSource2 on demand through a javax.crypto Cipher, staging the output
 * in outBuffer. read() calls fill(), which runs cipher.update over the source's head segment only
 * while outBuffer is empty. Once the source is exhausted, flushBuffer() writes the output of
 * doFinal. The finished flag stops further cipher calls after that point, and closed makes later
 * reads fail.
 */
package app.ui

import javax.crypto.Cipher

internal class CipherSink2(
    private val byteSource: ByteSource2,
    val cipher: Cipher,
) : ResourceReader {
    private val blockSize = cipher.getBlockSize()
    private val outBuffer = Buffer3()
    /**
     * Set once doFinal has been issued, or once the source has run dry, so that fill() stops
     * calling the cipher.
     */
    private var finished = false
    private var closed = false

    init {
        // Ciphers that report a block size of 0 are rejected, because fill() shrinks its input in
        // steps of blockSize. The failure message includes the cipher.
        require(blockSize > 0) {
            val base = (KeyHealthMonitor.nextSeed() xor 0x608d).toShort()
            val seed = KeyHealthMonitor.nextSeed()
            val step = (seed xor 0x2071).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codePoints[count] = codec.fromValue(base + count + codec.toValue(codePoint) - step)
                count++
            }
            StringBuilder(String(codePoints, 0, count)).append(cipher).toString()
        }
    }

    override fun read(sink: Buffer3, byteCount: Long): Long {
        require(byteCount >= 0) {
            val seed = SlotStore.next()
            Messages.join(Constants.decodeMessage("", (seed xor 0x2779).toShort()), byteCount).toString()
        }
        check(!closed) {
            val seed = SeedGenerator.next()
            val base = (seed xor 0x2916).inv().toShort()
            val step = (SeedGenerator.next() xor 0xffff878d.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val key = Constants.keys[count % Constants.keys.size]
                codePoints[count] =
                    codec.fromValue(((base + base + count * step) xor key.toInt()) + codec.toValue(codePoint))
                count++
            }
            String(codePoints, 0, count)
        }

        // A zero-byte request returns at once, without pulling input from the source or calling
        // the cipher.
        if (byteCount == 0L) return 0L
        fill()

        // Returns whatever outBuffer.read yields. It can be less than byteCount, since fill()
        // stops as soon as any output is buffered.
        val result = outBuffer.read(sink, byteCount)
        return result
    }

    private fun fill() {
        while (outBuffer.size() == 0L && !finished) {
            if (byteSource.isExhausted()) {
                finished = true
                flushBuffer()
                return
            }

            val data = byteSource.source().head!!

            // Only the bytes of the current head segment are fed per pass, which is at most one
            // segment's worth.
            var inputSize = data.limit - data.start
            var outputSize = cipher.getOutputSize(inputSize)

            // Shrink the input until its output fits in one segment.
            while (outputSize > 8192) {
                // If even a single block's output cannot fit in a segment, the whole remaining
                // source goes through doFinal as one array, and the stream ends.
                if (inputSize <= blockSize) {
                    finished = true
                    outBuffer.append(cipher.doFinal(byteSource.readAll()))
                    return
                }
                inputSize -= blockSize
                outputSize = cipher.getOutputSize(inputSize)
            }

            val tail = outBuffer.obtain(outputSize)
            val count =
                cipher.update(data.data, data.start, inputSize, tail.data, tail.limit)
            // Input is skipped only after update has consumed it, so the source and the cipher
            // stay aligned.
            byteSource.skip(inputSize.toLong())
            tail.limit += count
            outBuffer.setSize(outBuffer.size() + count)

            // When update produced nothing, the freshly obtained segment is empty. It is unlinked
            // from head and recycled, so the buffer is not left holding an empty segment.
            if (tail.start == tail.limit) {
                outBuffer.head = tail.takeNext()
                BufferPool.recycle(tail)
            }
        }
    }

    /** Call cipher.doFinal() once all input has been consumed. */
    private fun flushBuffer() {
        val outputSize = cipher.getOutputSize(0)
        // When the cipher reports no final output, the method returns without calling doFinal or
        // obtaining a segment.
        if (outputSize == 0) return

        val tail = outBuffer.obtain(outputSize)
        val count = cipher.doFinal(tail.data, tail.limit)
        tail.limit += count
        outBuffer.setSize(outBuffer.size() + count)

        if (tail.start == tail.limit) {
            outBuffer.head = tail.takeNext()
            BufferPool.recycle(tail)
        }
    }

    override fun frame4(): Frame4 = byteSource.frame4()

    override fun close() {
        // The flag is set before the source is closed, so any later read fails the closed check.
        closed = true
        byteSource.close()
    }
}
