/*
 * Holds one snapshot copy of text layout inputs as a SnapshotRecord: the text, inline content,
 * style, selection, focus, wrapping, height limits, color and direction. create yields a record
 * with default field values. assign copies every field from another record of the same type.
 * toString lists the fields in a fixed order, each behind a label decoded at runtime, and closes
 * with a parenthesis.
 */
package app.ui

class TextLayoutState : SnapshotRecord() {
    var modifier: Amount? = null
    var inlineContent: List<RangedItem<Pace>>? = null
    var textDirection: Magnitude? = null
    var softWrap: Boolean = false
    var text: CharSequence? = null
    var style: ValueReplacement? = null
    var selection: TextRange3? = null
    var hasFocus: Boolean = false
    var formatter: FormatOptions? = null
    /**
     * Both height limits start as NaN, so any comparison with them is false until they are
     * assigned, and toString prints them as NaN.
     */
    var minHeight: Float = Float.NaN
    var maxHeight: Float = Float.NaN
    /**
     * The default color is a packed Long built by PackedValue.of, not a plain zero.
     */
    var color: Long = PackedValue.of(0, 0, 0, 0, 15, null)

    /**
     * Field order here differs from the declaration order. Color is passed through
     * SpacingUtils.format rather than appended as a raw Long.
     */
    override fun toString(): String =
        buildString {
            append(
                TextUnscrambler.revealPair(
                    "",
                    (CipherBias.value() xor 0x4234).toShort(),
                    (CipherBias.value() xor 0x5136).toShort(),
                ),
            ).append(text)
            append(TextCipher.decode("", (CipherSalt.value() xor 0x4c77).toShort())).append(inlineContent)
            // Each loop below decodes an encoded string code point by code point.
            val shift = (CipherShift.value() xor 0x7c28).toShort()
            // The encoded string's char length bounds its code point count, so each decode buffer
            // holds every result, and only the first length entries are turned into the String.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Subtracts shift xor the position index from each ordinal, so the offset changes
                // per position.
                codes[length] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (shift.toInt() xor length))
                length++
            }
            append(String(codes, 0, length)).append(selection)
            append(TextUnscrambler.reveal("", (CipherOffset.value() xor 0xffffd0cf.toInt()).toShort())).append(formatter)
            val base2 = (CipherShift.value() xor 0x404f).toShort()
            val offset2 = (CipherShift.value() xor 0x5237).toShort()
            val codes2 = IntArray("".length)
            val reader2 = CodePointReader("")
            var length2 = 0
            while (reader2.hasNext()) {
                val codePoint = reader2.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Adds base2, offset2 and the position index to each ordinal.
                codes2[length2] = codec.fromOrdinal(base2 + length2 + codec.toOrdinal(codePoint) + offset2)
                length2++
            }
            append(String(codes2, 0, length2)).append(hasFocus)
            append(TextDecoder.decode("", (CipherSeed.value() xor 0xffff87bf.toInt()).toShort())).append(softWrap)
            val base3 = (CipherSalt.value() xor 0x333a).toShort()
            val step3 = (CipherSalt.value() xor 0x40ec).toShort()
            val codes3 = IntArray("".length)
            val reader3 = CodePointReader("")
            var length3 = 0
            while (reader3.hasNext()) {
                val codePoint = reader3.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Cycles through TextCipher.keys by position modulo the key count. Each key is
                // mixed with a step that grows linearly with the position.
                codes3[length3] = codec.fromOrdinal(
                    codec.toOrdinal(codePoint) -
                        (TextCipher.keys[length3 % TextCipher.keys.size] xor (length3 * step3 + base3)),
                )
                length3++
            }
            append(String(codes3, 0, length3)).append(minHeight)
            val base4 = (CipherMask.value() xor 0xffffe5de.toInt()).toShort()
            val codes4 = IntArray("".length)
            val reader4 = CodePointReader("")
            var length4 = 0
            while (reader4.hasNext()) {
                val codePoint = reader4.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Adds three times base4 plus the position index to each ordinal.
                codes4[length4] = codec.fromOrdinal(base4 + base4 + base4 + length4 + codec.toOrdinal(codePoint))
                length4++
            }
            append(String(codes4, 0, length4)).append(maxHeight)
            val mask5 = (CipherStep.value() xor 0xffff9822.toInt()).toShort()
            val step5 = (CipherStep.value() xor 0xffffdedd.toInt()).toShort()
            val codes5 = IntArray("".length)
            val reader5 = CodePointReader("")
            var length5 = 0
            while (reader5.hasNext()) {
                val codePoint = reader5.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The offset is the position times step5, xor mask5, added to the ordinal.
                codes5[length5] = codec.fromOrdinal(((length5 * step5) xor mask5.toInt()) + codec.toOrdinal(codePoint))
                length5++
            }
            append(String(codes5, 0, length5)).append(modifier)
            val base6 = (CipherSalt.value() xor 0xbc9).toShort()
            val offset6 = (CipherSalt.value() xor 0xdff).toShort()
            val codes6 = IntArray("".length)
            val reader6 = CodePointReader("")
            var length6 = 0
            while (reader6.hasNext()) {
                val codePoint = reader6.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Subtracts base6 plus the position index, then offset6, from each ordinal.
                codes6[length6] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (base6 + length6) - offset6)
                length6++
            }
            append(String(codes6, 0, length6)).append(style)
            append(TextUnscrambler.restore("", (CipherMask.value() xor 0xffffed63.toInt()).toShort()))
                .append(SpacingUtils.format(color))
            val base7 = (CipherStep.value() xor 0xffff8fe2.toInt()).toShort()
            val codes7 = IntArray("".length)
            val reader7 = CodePointReader("")
            var length7 = 0
            while (reader7.hasNext()) {
                val codePoint = reader7.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codes7[length7] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (base7 + base7 + base7 + length7))
                length7++
            }
            append(String(codes7, 0, length7)).append(textDirection)
            // Closes the parenthesised field list.
            append(')')
        }

    /**
     * Returns a new record with every field at its default, for assign to fill.
     */
    override fun create(): TextLayoutState = TextLayoutState()

    /**
     * Copies all twelve fields from the given record. Object fields such as inlineContent share
     * the same references, so the list itself is not duplicated.
     */
    override fun assign(value: SnapshotRecord) {
        val base = (CipherSalt.value() xor 0x1c9).toShort()
        val offset = (CipherSalt.value() xor 0xada).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            codes[length] = codec.fromOrdinal(base + length + codec.toOrdinal(codePoint) - offset)
            length++
        }
        // The message passed to checkRecord is decoded at runtime before the check runs.
        Objects2.checkRecord(value, String(codes, 0, length))
        // The cast throws ClassCastException for any other record type, and the assignments below
        // rely on the smart cast it provides.
        value as TextLayoutState
        text = value.text
        inlineContent = value.inlineContent
        selection = value.selection
        formatter = value.formatter
        hasFocus = value.hasFocus
        softWrap = value.softWrap
        minHeight = value.minHeight
        maxHeight = value.maxHeight
        modifier = value.modifier
        style = value.style
        color = value.color
        textDirection = value.textDirection
    }
}
