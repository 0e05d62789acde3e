package app.ui

/**
 * Wraps a string value and keeps four shared instances, built once in the companion initializer
 * and returned by static getters. The first value comes from an inline loop that maps each code
 * point through GlyphCodec with a seed, index and offset; the other three come from decoder calls
 * fed by seed sources. Each getter returns the same instance on every call.
 */
class Token3(val value: String) {
    companion object {
        val FIRST: Token3
        val SECOND: Token3
        val THIRD: Token3
        val FOURTH: Token3

        // The token values are decoded once, when the class is loaded
        init {
            val seed = (SeedGenerator2.next() xor 0x4932).toShort()
            val offset = (SeedGenerator2.next() xor 0x51be).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Each value gains the seed plus its index minus the offset: seed 10, offset 4 and
                // index 1 turn value 100 into 107.
                codePoints[index] = codec.codePointOf(seed + index + codec.valueOf(codePoint) - offset)
                index++
            }
            FIRST = Token3(String(codePoints, 0, index))
            SECOND = Token3(StringDecoder6.decode("", (SeedGenerator2.next() xor 0x6bfe).toShort(),
                (SeedGenerator2.next() xor 0x5a45).toShort()))
            THIRD = Token3(KeyTable.decodeKey("", (Slot.next() xor 0x3ac8).toShort()))
            FOURTH = Token3(StringDecoder7.decode("", (SeedSource.next() xor 0xffffeec9.toInt()).toShort()))
        }

        @JvmStatic
        fun getFirst(): Token3 {
            return FIRST
        }

        @JvmStatic
        fun getSecond(): Token3 {
            return SECOND
        }

        @JvmStatic
        fun getThird(): Token3 {
            return THIRD
        }

        @JvmStatic
        fun getFourth(): Token3 {
            return FOURTH
        }
    }
}
