/*
 * Defines a CancellationException that builds its message anew on each construction with a seeded
 * code-point transform and records no stack frames, so creating and throwing it skips the stack
 * walk.
 */
package app.ui

import java.util.concurrent.CancellationException

class QuietCancellationException : CancellationException(decodeMessage()) {

    private companion object {
        private fun decodeMessage(): String {
            val s: Short = (SeedSeq.seed() xor 65325).toShort()
            val i2 = s.toInt()
            val _decoded = IntArray("".length)
            val _unpacked_cursor = StringCursor("")
            var index = 0
            while (_unpacked_cursor.hasNext()) {
                val _unpacked_codePoint = _unpacked_cursor.nextCodePoint()
                val cache = CharCodec.of(_unpacked_codePoint)
                val i = cache.codeOf(_unpacked_codePoint)
                // Each code is offset by the seeded shift twice plus its position; for example,
                // shift 3 at index 2 adds 8 before the code is mapped back.
                val decoded = cache.fromCode(i2 + s + index + i)
                _decoded[index] = decoded
                index++
            }
            return String(_decoded, 0, index)
        }
    }

    override fun fillInStackTrace(): Throwable {
        // Throwable's constructor calls fillInStackTrace, so the trace stays empty from creation.
        this.stackTrace = arrayOfNulls(size = 0)
        return this
    }
}
