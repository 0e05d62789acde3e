/*
 * Wraps a string value and offers three shared instances. PRIMARY is decoded directly, SECONDARY
 * is rebuilt code point by code point in the init block, and DEFAULT comes from a masked string.
 */
package app.ui

internal class Label(val value: String) {
    companion object {
        val PRIMARY = Label(
            StringScrambler.decode(
                "",
                (LabelKeys.value() xor 0xffffbe44.toInt()).toShort(),
                (LabelKeys.value() xor 0xffffdb9b.toInt()).toShort()
            )
        )
        val SECONDARY: Label
        val DEFAULT: Label

        init {
            val s = (LabelSeed.value() xor 0x1408).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val mapper = CharMapper.of(c)
                // Each code point is shifted by the seed plus its position, so the third code
                // point gains s + 2.
                codes[i] = mapper.encode(s + i + mapper.decode(c))
                i++
            }
            SECONDARY = Label(String(codes, 0, i))
            DEFAULT = Label(StringMasker.decode("", (LabelMask.value() xor 0xffffeef1.toInt()).toShort()))
        }
    }
}
