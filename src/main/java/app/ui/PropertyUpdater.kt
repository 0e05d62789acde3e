/*
 * Function object that fills a TransitionHolder2 with text. It first sets the holder's own text,
 * then writes three label entries, keyed by labelId, valueId and onDone in that order. Every
 * string is produced at call time from fresh seed values, and invoke only forwards to update.
 */
package app.ui

class PropertyUpdater(
    private val labelId: Int,
    private val valueId: Int,
    private val onDone: LineBreaker,
) : Function1<TransitionHolder2, Unit> {

    override fun invoke(transitionHolder2: TransitionHolder2) {
        update(transitionHolder2)
    }

    fun update(target: TransitionHolder2) {
        target.setText(CacheUtils.decodeString("", (SeedGenerator2.nextValue() xor 0x39eb).toShort()))
        val label = target.getLabel()
        // Decode the name stored with labelId.
        val labelKey = (XorSeed.nextSeed() xor 0xffffd118.toInt()).toShort()
        val labelStep = (XorSeed.nextSeed() xor 0xffff8007.toInt()).toShort()
        val labelChars = IntArray("".length)
        val labelCursor = CodePointCursor("")
        var labelLength = 0
        while (labelCursor.hasNext()) {
            val codePoint = labelCursor.next()
            val mapper = CharMapper.of(codePoint)
            // This decoder subtracts its mask: the KeyTable entry at labelLength modulo the table
            // size, XORed with labelLength * labelStep + labelKey.
            labelChars[labelLength] = mapper.fromValue(mapper.toValue(codePoint) -
                    (KeyTable.keys[labelLength % KeyTable.keys.size].toInt() xor (labelLength * labelStep + labelKey)))
            labelLength++
        }
        label.setText(String(labelChars, 0, labelLength), labelId)
        val value = target.getLabel()
        // Decode the name stored with valueId.
        val valueKey = (OffsetSeed.nextSeed() xor 0xffffe6bb.toInt()).toShort()
        val valueChars = IntArray("".length)
        val valueCursor = CodePointCursor("")
        var valueLength = 0
        while (valueCursor.hasNext()) {
            val codePoint = valueCursor.next()
            val mapper = CharMapper.of(codePoint)
            // This decoder adds three times valueKey plus the position, so neighbouring code
            // points get offsets exactly one apart.
            valueChars[valueLength] = mapper.fromValue(valueKey + valueKey + valueKey + valueLength + mapper.toValue(codePoint))
            valueLength++
        }
        value.setText(String(valueChars, 0, valueLength), valueId)
        // The last entry uses a two-seed decode and takes onDone rather than an int id.
        target.getLabel().setText(DigestHelper.decode("", (SeedSource3.nextSeed() xor 0x59f3).toShort(), (SeedSource3.nextSeed() xor 0x26cc).toShort()), onDone)
    }
}
