/*
 * Wraps an Int as a transition mode with four named constants, and builds each constant's label at
 * toString time from a stored string and a seed read from a source object. Values other than the
 * four constants take the TextDecoder branch.
 */
package app.ui

@JvmInline
value class TransitionMode (private val value: Int) {

    // Each label is kept encoded and decoded when requested.
    override fun toString(): String = when (this) {
        Mode0 -> {
            // The seed is the source value xor a constant, truncated to Short; it and the
            // character position n set each character's shift.
            val seed = (SeedSource.get() xor 0x6893).toShort()
            // codes is sized to the stored string and n counts the characters written, so
            // String(codes, 0, n) uses only filled slots.
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var n = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val codec = CharCodec.forChar(c)
                codes[n] = codec.fromCode(codec.toCode(c) - (seed + n))
                n++
            }
            String(codes, 0, n)
        }
        Mode1 -> {
            val seed = (SaltSource.get() xor 0x4a39).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var n = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val codec = CharCodec.forChar(c)
                // Mode1 adds seed xor n to each code instead of subtracting.
                codes[n] = codec.fromCode((seed.toInt() xor n) + codec.toCode(c))
                n++
            }
            String(codes, 0, n)
        }
        Mode2 -> {
            val seed = (KeySource.get() xor 0xfffffe49.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var n = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val codec = CharCodec.forChar(c)
                // Mode2 also mixes in KeyTable.keys, cycling through it by position.
                codes[n] = codec.fromCode(
                    codec.toCode(c) - (KeyTable.keys[n % KeyTable.keys.size] xor (seed + n))
                )
                n++
            }
            String(codes, 0, n)
        }
        Mode3 -> StringDecoder.decode(
            "",
            (SeedSource.get() xor 0x619b).toShort(),
            (SeedSource.get() xor 0x1a65).toShort()
        )
        else -> TextDecoder.decode(
            "",
            (MaskSource.get() xor 0xffffcd4d.toInt()).toShort(),
            (MaskSource.get() xor 0xfffffab7.toInt()).toShort()
        )
    }

    companion object {
        val Mode0 = TransitionMode(0)
        val Mode1 = TransitionMode(1)
        val Mode2 = TransitionMode(2)
        val Mode3 = TransitionMode(3)
    }
}
