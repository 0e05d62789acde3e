/*
 * Builds LabeledText elements. Some methods wrap the caller's text or float directly. Others wrap
 * a string that a decoder produces from a key, where the key is a seed value xored with a constant
 * and cut to 16 bits. Each call returns a new element, typed as whichever interface the caller
 * needs.
 */
package app.ui

object ElementFactory3 {
    fun create(text: String): TextElement = LabeledText(text)

    fun createEmpty(): TextElement = LabeledText(
        PairDecoder.decode(
            "",
            (PrimarySeed.value() xor 0xffffc168.toInt()).toShort(),
            (PrimarySeed.value() xor 0xffffb541.toInt()).toShort()
        )
    )

    fun createEmptyInput(): PlainElement =
        LabeledText(ShiftDecoder.decode("", (PrimarySeed.value() xor 0xffffe2c9.toInt()).toShort()))

    fun createFromFloat(value: Float): TextElement = LabeledText(value)

    fun createDecoded(): TextElement {
        val key = (SecondarySeed.value() xor 0xffffdffc.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val c = cursor.nextCodePoint()
            val mapper = GlyphMapper.of(c)
            // Each code point becomes its mapper's value, minus the key xored with the position,
            // and is then mapped back, so equal characters at different positions shift by
            // different amounts.
            codes[i] = mapper.fromValue(mapper.toValue(c) - (key.toInt() xor i))
            i++
        }
        val text = String(codes, 0, i)
        return LabeledText(text)
    }

    fun createCached(): PlainElement =
        LabeledText(TableDecoder.getStringSafe("", (TextSeed.value() xor 0x4224).toShort()))

    /**
     * Scales a fraction to percent without adding a sign, e.g. 0.25f gives 25.0.
     */
    fun createPercent(value: Float): TextElement = LabeledText("${value * 100.0f}")

    /**
     * apply sets the vertical offset on the element's modifier and still returns the same element.
     */
    fun createInputScope(y: Float): ModifiableElement =
        LabeledText(KeyDecoder.keyString("", (LabelSeed.value() xor 0xfffffb72.toInt()).toShort())).apply {
            modifier3().offsetY = y
        }
}
