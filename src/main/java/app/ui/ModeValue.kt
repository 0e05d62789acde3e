/*
 * Wraps an Int mode whose toString picks one of three seed-keyed text decoders, depending on
 * whether the value equals FIRST, SECOND, or neither.
 */
package app.ui

@JvmInline
value class ModeValue(private val value: Int) {
    override fun toString() = when (this) {
        FIRST  -> TextDecoder.decode("", (MaskSeed.seed() xor 0xffffe721.toInt()).toShort())
        SECOND -> {
            val key = (ShiftSeed.seed() xor 0xffffebca.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodeReader("")
            var index = 0
            while (reader.hasMore()) {
                val code = reader.next()
                val codec = CharCodec.forCode(code)
                // Each code point is shifted down within its codec by three times the key plus its
                // position, so the shift grows by one at each index.
                codes[index] = codec.fromIndex(codec.toIndex(code) - (key + key + key + index))
                index++
            }
            String(codes, 0, index)
        }
        else   -> StringTable.decode("", (MaskSeed.seed() xor 0xffffedc5.toInt()).toShort(),
            (MaskSeed.seed() xor 0xffffe73a.toInt()).toShort())
    }

    companion object {
        val FIRST = ModeValue(1)
        val SECOND = ModeValue(2)
    }
}
