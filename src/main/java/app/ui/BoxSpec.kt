/*
 * Holds a box's width, height and weight as a data class, so equality and hashing come from those
 * three values. Its toString joins three text pieces rebuilt from stored text, each followed by
 * one field: width, then height, then weight through StringBuilders.finish.
 */
package app.ui

data class BoxSpec(val width: Int, val height: Int, val weight: Float) {
    override fun toString(): String {
        // Each character is rebuilt by adding its position and the decoder's shift to the seed;
        // index also counts how many characters were written.
        val seed = (SeedGenerator.seedB() xor 0xffffaf17.toInt()).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val decoder = CharDecoder.decoderFor(code)
            chars[index] = decoder.decode(seed + index + decoder.shift(code))
            index++
        }
        val builder = StringBuilder(String(chars, 0, index)).append(this.width)
        val step = (SeedGenerator2.seedC() xor 0x5daa).toShort()
        val chars2 = IntArray("".length)
        val cursor2 = StringCursor("")
        var index2 = 0
        while (cursor2.hasNext()) {
            val code = cursor2.next()
            val decoder = CharDecoder.decoderFor(code)
            // This loop reverses the sign: three times the step plus the position is subtracted
            // from the shift.
            chars2[index2] = decoder.decode(decoder.shift(code) - (step + step + step + index2))
            index2++
        }
        // finish receives the builder, the weight and a closing parenthesis.
        return StringBuilders.finish(
            builder.append(String(chars2, 0, index2)).append(this.height).append(
                TextDecoder.decode(
                    "",
                    (SeedSource.seedWords() xor 0xffffe70b.toInt()).toShort(),
                    (SeedSource.seedWords() xor 0xffffa2f9.toInt()).toShort()
                )
            ),
            this.weight,
            ')'
        )
    }
}
