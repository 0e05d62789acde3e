/*
 * Sets a ContentHolder's text and then labels its element with a second string, passing the held
 * LabelHolder along. Both strings are rebuilt character by character at call time.
 */
package app.ui

/**
 * Sets the target's text and binds [label] to the target's element under a second name.
 */
internal class LabelBinder(
    private val label: LabelHolder
) : (ContentHolder) -> Unit {
    override fun invoke(target: ContentHolder) {
        val seed = (OffsetSource.value() xor 0xfffff3d4.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodeReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.nextCode()
            val codec = CharCodec.forCode(code)
            // Each character is shifted by three times the seed plus its position before
            // re-encoding, so equal characters at different positions come out differently.
            codes[index] = codec.encode(seed + seed + seed + index + codec.decode(code))
            index++
        }
        target.setText(String(codes, 0, index))
        val element = target.element
        val mask = (SeedSource.value() xor 0x6abd).toShort()
        val step = (SeedSource.value() xor 0x36f1).toShort()
        val nameCodes = IntArray("".length)
        val nameReader = CodeReader("")
        var nameIndex = 0
        while (nameReader.hasNext()) {
            val code = nameReader.nextCode()
            val codec = CharCodec.forCode(code)
            // The name uses its own per-position shift: the position times step, xor mask.
            nameCodes[nameIndex] = codec.encode((nameIndex * step xor mask.toInt()) + codec.decode(code))
            nameIndex++
        }
        element.label(String(nameCodes, 0, nameIndex), label)
    }
}
