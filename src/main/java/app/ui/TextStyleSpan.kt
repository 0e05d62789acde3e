/*
 * Holds six style values for an AbstractKeyedHolder over ProgressIndicator: create builds an
 * indicator from them and update passes the same values to an existing one. toString and describe
 * both report every field under a label computed at runtime, either from a decoder call with a
 * seed-derived key or from a loop that walks a code-point cursor and shifts each code point by a
 * seed-derived amount. Every mask is cut to 16 bits by toShort and widened back to Int for the
 * arithmetic.
 */
package app.ui

data class TextStyleSpan(
    val color: Int,
    val decoration: DecorationStyle,
    val startOffset: Int,
    val endOffset: Int,
    val fontStyle: IndexProvider2,
    val alpha: FloatDp
) : AbstractKeyedHolder<ProgressIndicator>() {

    /**
     * Appends a label before each field in declaration order and a closing parenthesis at the end;
     * only the labels are computed, the field values are appended as they are.
     */
    override fun toString(): String =
        buildString {
            val colorMask = (SeedGenerator2.seed() xor 0x738c).toShort()
            val colorCodes = IntArray("".length)
            val colorCursor = CodePointCursor("")
            var colorLength = 0
            while (colorCursor.hasNext()) {
                val codePoint = colorCursor.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Each code point is lowered by twice the mask plus its index.
                colorCodes[colorLength] = codec.fromValue(codec.toValue(codePoint) - (colorMask + colorMask + colorLength))
                colorLength++
            }
            append(String(colorCodes, 0, colorLength))
            append(color)
            val decorationMask = (SeedGenerator.seedB() xor 0xffffed63.toInt()).toShort()
            val decorationCodes = IntArray("".length)
            val decorationCursor = CodePointCursor("")
            var decorationLength = 0
            while (decorationCursor.hasNext()) {
                val codePoint = decorationCursor.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Here the offset is the mask xor the index, so index 3 with a mask of 8 lowers
                // the code point by 11.
                decorationCodes[decorationLength] = codec.fromValue(codec.toValue(codePoint) - (decorationMask.toInt() xor decorationLength))
                decorationLength++
            }
            append(String(decorationCodes, 0, decorationLength))
            append(decoration.toString())
            // The labels before startOffset and endOffset come straight from decoder calls keyed
            // by seeds.
            append(TextDecoder.decode("", (SeedSource2.seed() xor 0xfffffd54.toInt()).toShort()))
            append(startOffset)
            append(StringDecoder4.decode("", (Constants.seed() xor 0x2158).toShort(), (Constants.seed() xor 0x18cb).toShort()))
            append(endOffset)
            val fontMask = (KeySeed.seed() xor 0xffffda1d.toInt()).toShort()
            val fontCodes = IntArray("".length)
            val fontCursor = CodePointCursor("")
            var fontLength = 0
            while (fontCursor.hasNext()) {
                val codePoint = fontCursor.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                // This loop adds rather than subtracts: a KeyTable entry chosen by index modulo
                // table size, so index 5 in a four-entry table reuses entry 1, xor twice the mask
                // plus the index.
                fontCodes[fontLength] = codec.fromValue(
                    (KeyTable.values[fontLength % KeyTable.values.size].toInt() xor (fontMask + fontMask + fontLength)) + value
                )
                fontLength++
            }
            append(String(fontCodes, 0, fontLength))
            append(fontStyle)
            val alphaBase = (RandomSource2.seed() xor 0x5998).toShort()
            val alphaStep = (RandomSource2.seed() xor 0x2d83).toShort()
            val alphaCodes = IntArray("".length)
            val alphaCursor = CodePointCursor("")
            var alphaLength = 0
            while (alphaCursor.hasNext()) {
                val codePoint = alphaCursor.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // alphaBase is the start and alphaStep the per-index stride; their sum is xored
                // with the cycling KeyTable entry and subtracted.
                alphaCodes[alphaLength] = codec.fromValue(
                    codec.toValue(codePoint) -
                        (KeyTable.values[alphaLength % KeyTable.values.size].toInt() xor (alphaLength * alphaStep + alphaBase))
                )
                alphaLength++
            }
            append(String(alphaCodes, 0, alphaLength))
            append(alpha.toString())
            append(')')
        }

    /**
     * Names the inspected element, then records each of the six fields under a key built the same
     * way as the toString labels, storing the raw field value.
     */
    override fun describe(info: InspectionInfo) {
        info.setName(
            NameDecoder.decode("", (RandomSource2.seed() xor 0x5be0).toShort(), (RandomSource2.seed() xor 0xd83).toShort())
        )
        val colorProperties = info.getProperties()
        val colorMask = (MaskSeed.seed() xor 0xfffff394.toInt()).toShort()
        val colorOffset = (MaskSeed.seed() xor 0xfffffe98.toInt()).toShort()
        val colorCodes = IntArray("".length)
        val colorCursor = CodePointCursor("")
        var colorLength = 0
        while (colorCursor.hasNext()) {
            val codePoint = colorCursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Lowers by the mask plus index, then raises by the separate offset.
            colorCodes[colorLength] = codec.fromValue(codec.toValue(codePoint) - (colorMask + colorLength) + colorOffset)
            colorLength++
        }
        colorProperties.set(String(colorCodes, 0, colorLength), color)
        val decorationProperties = info.getProperties()
        val decorationMask = (SeedGenerator.seedB() xor 0xffffc43f.toInt()).toShort()
        val decorationCodes = IntArray("".length)
        val decorationCursor = CodePointCursor("")
        var decorationLength = 0
        while (decorationCursor.hasNext()) {
            val codePoint = decorationCursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Lowers by the mask plus index only.
            decorationCodes[decorationLength] = codec.fromValue(codec.toValue(codePoint) - (decorationMask + decorationLength))
            decorationLength++
        }
        decorationProperties.set(String(decorationCodes, 0, decorationLength), decoration)
        info.getProperties().set(ProcessUtils.decode("", (Constants.seed() xor 0x4447).toShort()), startOffset)
        info.getProperties().set(LabelDecoder.decode("", (SeedSource2.seed() xor 0xfffff1cb.toInt()).toShort()), endOffset)
        val fontProperties = info.getProperties()
        val fontBase = (RandomSource2.seed() xor 0x2b83).toShort()
        val fontOffset = (RandomSource2.seed() xor 0x3c72).toShort()
        val fontCodes = IntArray("".length)
        val fontCursor = CodePointCursor("")
        var fontLength = 0
        while (fontCursor.hasNext()) {
            val codePoint = fontCursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // The base and index raise the code point and the offset lowers it.
            fontCodes[fontLength] = codec.fromValue(fontBase + fontLength + codec.toValue(codePoint) - fontOffset)
            fontLength++
        }
        fontProperties.set(String(fontCodes, 0, fontLength), fontStyle)
        val alphaProperties = info.getProperties()
        val alphaBase = (RandomSource2.seed() xor 0x3781).toShort()
        val alphaStep = (RandomSource2.seed() xor 0x4280).toShort()
        val alphaCodes = IntArray("".length)
        val alphaCursor = CodePointCursor("")
        var alphaLength = 0
        while (alphaCursor.hasNext()) {
            val codePoint = alphaCursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            // The cycling KeyTable entry is xored with twice the base plus index times step, and
            // the result is added.
            alphaCodes[alphaLength] = codec.fromValue(
                (KeyTable.values[alphaLength % KeyTable.values.size].toInt() xor (alphaBase + alphaBase + alphaLength * alphaStep)) + value
            )
            alphaLength++
        }
        alphaProperties.set(String(alphaCodes, 0, alphaLength), alpha)
    }

    override fun update(node: ProgressIndicator) {
        // Passes the same six values, in constructor order, that create uses for a new indicator.
        node.applyStyle(color, decoration, startOffset, endOffset, fontStyle, alpha)
    }

    /**
     * Builds a fresh indicator from the current values; update is the path for one that already
     * exists.
     */
    override fun create(): ProgressIndicator =
        ProgressIndicator(color, decoration, startOffset, endOffset, fontStyle, alpha)

}
