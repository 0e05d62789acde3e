/*
 * Inline Int wrapper whose private constructor limits it to the five companion constants. toString
 * compares this with each constant in turn and builds the matching text, either through a decoder
 * helper or through a loop. The loop walks a string code point by code point, shifts each code
 * point's offset by a key that depends on its position, and re-encodes it.
 */
package app.ui

import kotlin.jvm.JvmInline

@JvmInline
internal value class IntMode2 private constructor(
    private val value: Int
) {
    override fun toString(): String {
        return if (this == Start) {
            val keyA = (KeySeed.next() xor 0x5aca).toShort()
            val keyB = (KeySeed.next() xor 0x3449).toShort()
            // The array is sized by the char length, which is never less than the code-point
            // count, so index cannot run past the end.
            val codePoints = IntArray("".length)
            var index = 0
            val iterator = StringCursor("")
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val decoder = CharDecoder.forCodePoint(codePoint)
                // In Kotlin, infix xor binds more loosely than + and *. The shift is therefore
                // (2*keyA + index*keyB) xor a table key, and the key is chosen by index modulo the
                // table size. With four keys, index 5 uses keys[1].
                codePoints[index] = decoder.encode(decoder.offset(codePoint) + (keyA + keyA + index * keyB xor StringCrypt.keys[index % StringCrypt.keys.size].toInt()))
                index++
            }
            // Only the first index slots are used, because surrogate pairs yield fewer code points
            // than chars.
            String(codePoints, 0, index)
        } else if (this == Center)
            StringCrypt.decode("", (MaskSeed.next() xor 0xffffb6cf.toInt()).toShort())
        else if (this == End)
            CryptoUtil.decrypt("", (XorSeed.next() xor 0xffffe880.toInt()).toShort())
        else if (this == Fill) {
            val keyA = (ShiftSeed.next() xor 0xffffbdc6.toInt()).toShort()
            val codePoints = IntArray("".length)
            var index = 0
            val iterator = StringCursor("")
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val decoder = CharDecoder.forCodePoint(codePoint)
                // The Fill shift has no table or multiplier: it is simply 2*keyA plus the
                // position.
                codePoints[index] = decoder.encode(keyA + keyA + index + decoder.offset(codePoint))
                index++
            }
            String(codePoints, 0, index)
        } else if (this == None)
            ReflectionUtils2.decode("", (KeySeed.next() xor 0x2858).toShort(), (KeySeed.next() xor 0x5b29).toShort())
        else {
            val keyA = (SwitchSeed.next() xor 0xb4e).toShort()
            val codePoints = IntArray("".length)
            var index = 0
            val iterator = StringCursor("")
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val decoder = CharDecoder.forCodePoint(codePoint)
                // Same as the Start loop, except that the position is added unscaled, with no
                // second key.
                codePoints[index] = decoder.encode(decoder.offset(codePoint) + (keyA + keyA + index xor StringCrypt.keys[index % StringCrypt.keys.size].toInt()))
                index++
            }
            String(codePoints, 0, index)
        }
    }

    companion object {
        val Start: IntMode2 = IntMode2(1)
        val Center: IntMode2 = IntMode2(2)
        val End: IntMode2 = IntMode2(3)
        val Fill: IntMode2 = IntMode2(4)
        val None: IntMode2 = IntMode2(0)
    }
}
