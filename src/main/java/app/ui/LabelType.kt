/*
 * Wraps a name as a Named2 and defines six shared instances whose names are produced at class
 * initialization by decoders or inline character loops keyed from seed sources.
 */
package app.ui

class LabelType(override val name: String) : Named2 {
    companion object {
        /**
         * Each character code is offset by the key XORed with its index; count tracks how many
         * slots are filled and bounds the final String.
         */
        val LABEL_ONE = run {
            val key = (PcgRandom.get() xor 0xffff974f.toInt()).toShort()
            val codes = IntArray("".length)
            val scanner = CharScanner("")
            var count = 0
            while (scanner.hasNext()) {
                val code = scanner.next()
                val codec = CharCodec.forChar(code)
                codes[count] = codec.fromCode((key.toInt() xor count) + codec.toCode(code))
                count++
            }
            LabelType(String(codes, 0, count))
        }
        /**
         * The decoder key comes from a seed XORed with a fixed mask and truncated to Short.
         */
        val LABEL_TWO = LabelType(TextDecoder.decode("", (Seeds.get() xor 0xffffee51.toInt()).toShort()))
        val LABEL_THREE = LabelType(PairKeyDecoder.decode("", (SeedGenerator2.get() xor 0x7449).toShort(), (SeedGenerator2.get() xor 0x28e5).toShort()))
        val LABEL_FOUR = LabelType(DualKeyDecoder.decode("", (SeedSource.get() xor 0xffffdf89.toInt()).toShort(), (SeedSource.get() xor 0xfffff31d.toInt()).toShort()))
        /**
         * Unlike LABEL_ONE, this loop subtracts twice the key plus the index from each code.
         */
        val LABEL_FIVE = run {
            val key = (SeedGenerator.get() xor 0xffffb7ba.toInt()).toShort()
            val codes = IntArray("".length)
            val scanner = CharScanner("")
            var count = 0
            while (scanner.hasNext()) {
                val code = scanner.next()
                val codec = CharCodec.forChar(code)
                codes[count] = codec.fromCode(codec.toCode(code) - (key + key + count))
                count++
            }
            LabelType(String(codes, 0, count))
        }
        val LABEL_SIX = LabelType(NameDecoder.decode("", (Seeds.get() xor 0xffffe861.toInt()).toShort()))
        const val DEFAULT_CODE = 0

        /**
         * These accessors return the instances created during companion initialization.
         */
        fun labelFour() = LABEL_FOUR
        fun labelThree() = LABEL_THREE
        fun labelTwo() = LABEL_TWO
        fun labelSix() = LABEL_SIX
        fun labelOne() = LABEL_ONE
        fun labelFive() = LABEL_FIVE
    }
}
