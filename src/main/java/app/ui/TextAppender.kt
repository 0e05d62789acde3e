/*
 * Acts as a function on an AnimationTarget. Invoking it runs applyTo, which sets the target's text
 * from a string decoded one code point at a time. It then adds a child to the target's layout,
 * built from a second decoded string and the stored action.
 */
package app.ui

class TextAppender(@JvmField val action: (Any?) -> Any?) : (AnimationTarget) -> Unit {
    override fun invoke(v: AnimationTarget) = v.applyTo()

    // Decodes the encoded text and label before handing them to the target.
    fun AnimationTarget.applyTo() {
        val textKey = (CharKeys.seed() xor 0x134b).toShort()
        val textShift = (CharKeys.seed() xor 0x52ca).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            codePoints[i] = codec.decryptCodePoint(textKey + i + codec.offset(codePoint) - textShift)
            i++
        }

        // Builds the text from only the first i decoded entries of codePoints.
        setText(String(codePoints, 0, i))

        layout().addChild(
            decryptWithKeys(
                "",
                (StringKeys.seed() xor 0xffffd1cf.toInt()).toShort(),
                (StringKeys.seed() xor 0xffffdcec.toInt()).toShort()
            ),
            action
        )
    }
}
