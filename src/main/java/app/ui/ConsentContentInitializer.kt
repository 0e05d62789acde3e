/*
 * Fills an AnimationTarget with consent content: it sets the text, wires callback to the footer,
 * builds a button shaped by cancelable and wires store to it, then wires listener to the footer.
 * Every string is produced at run time from a seed xored with a constant.
 */
package app.ui

class ConsentContentInitializer(private val callback: AuthSignMessageListener, private val cancelable: Boolean, private val store: ValueHolder, private val listener: ValueProducer) : Function1<AnimationTarget, Unit> {
    override fun invoke(target: AnimationTarget) {
        buildContent(target)
    }

    fun buildContent(target: AnimationTarget) {
        target.setText(TextDecoder.decode("", (TextSeed.get() xor 0xffffdbeb.toInt()).toShort()))
        target.footer.setOnClick(KeyDecoder.decode("", (KeySeed.get() xor 0x2a80).toShort()), callback)
        val footer = target.footer
        val textKey = (LoopSeed.get() xor 0x438c).toShort()
        val textOffset = (LoopSeed.get() xor 0x63a2).toShort()
        // decode the string code point by code point
        val textCodePoints = IntArray("".length)
        val textCursor = StringCursor("")
        var textLength = 0
        while (textCursor.hasNext()) {
            val codePoint = textCursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            // Each output code point adds the key, the offset and its own index, so equal input
            // characters at different positions give different results.
            textCodePoints[textLength] = decoder.encode(textKey + textLength + decoder.decode(codePoint) + textOffset)
            textLength++
        }
        // Only textLength slots are used, because one slot is filled per code point and a code
        // point can span two chars.
        val text = String(textCodePoints, 0, textLength)
        val button = ButtonFactory.create(cancelable, footer, text, target)
        val anchorText = NameDecoder.decode("", (TextSeed.get() xor 0xffffcc96.toInt()).toShort())
        button.setOnClick(anchorText, store)
        // The footer is read again after the button is built, so listener goes to the footer the
        // target holds at that point.
        val lastFooter = target.footer
        val labelOffset = (LoopSeed.get() xor 0x2335).toShort()
        val labelStep = (LoopSeed.get() xor 0x5a4a).toShort()
        // decode the string code point by code point
        val labelCodePoints = IntArray("".length)
        val labelCursor = StringCursor("")
        var labelLength = 0
        while (labelCursor.hasNext()) {
            val codePoint = labelCursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            labelCodePoints[labelLength] = decoder.encode(decoder.decode(codePoint) - (KeyTable.keys[labelLength % KeyTable.keys.size] xor (labelLength * labelStep + labelOffset)))
            labelLength++
        }
        lastFooter.setOnClick(String(labelCodePoints, 0, labelLength), listener)
    }
}
