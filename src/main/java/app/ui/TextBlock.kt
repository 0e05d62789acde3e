package app.ui

/**
 * Text block holding a text and a label, with wrapping and line settings.
 */
class TextBlock(
    /** Text content */
    val text: String,
    /** Label content */
    val label: String,
    /** True to allow text wrapping */
    val wrap: Boolean,
    /** Maximum number of lines */
    val maxLines: Int
) {

    /** True if the text block is empty (no text and no label) */
    val isEmpty: Boolean = text.isEmpty() && label.isEmpty()

    /** True if the text block is in default state (empty and single line) */
    val isDefault: Boolean = isEmpty && maxLines == 1

    /** True if the text contains Bidirectional text */
    val isBidi: Boolean = text.containsBidi() || label.containsBidi()

    /**
     * Appends the fields of this block to [builder], each line starting with [indent].
     * @return the same builder
     */
    fun appendFields(builder: StringBuilder, indent: String): StringBuilder {
        builder.append(indent)
        // Decode the encoded string written before the text
        val leadKey = (TextSeeds.next() xor 0xffff8d24.toInt()).toShort()
        val leadStep = (TextSeeds.next() xor 0xffffc0ef.toInt()).toShort()
        val leadCodes = IntArray("".length)
        val leadReader = CodePointReader("")
        var leadCount = 0
        while (leadReader.hasNext()) {
            val codePoint = leadReader.next()
            val codec = GlyphCodec.of(codePoint)
            leadCodes[leadCount] = codec.encode(codec.decode(codePoint) - (leadCount * leadStep xor leadKey.toInt()))
            leadCount++
        }
        builder.append(String(leadCodes, 0, leadCount))
        builder.append(text)
        // Decode the encoded string written after the text and the label
        val separatorBase = (SuffixSeeds.next() xor 0x33f8).toShort()
        val separatorSeed = SuffixSeeds.next()
        val separatorStep = (separatorSeed xor 0x438f).toShort()
        val separatorCodes = IntArray("".length)
        val separatorReader = CodePointReader("")
        var separatorCount = 0
        while (separatorReader.hasNext()) {
            val codePoint = separatorReader.next()
            val codec = GlyphCodec.of(codePoint)
            val shifted = codec.decode(codePoint) - (separatorBase + separatorCount)
            separatorCodes[separatorCount] = codec.encode(shifted + separatorStep)
            separatorCount++
        }
        val separator = String(separatorCodes, 0, separatorCount)
        builder.append(separator)
        builder.append('\n')
        builder.append(indent)
        builder.append(StringCipher.decode("", (LabelSeeds.next() xor 0xffffa535.toInt()).toShort()))
        builder.append(label)
        builder.append(separator)
        builder.append('\n')
        builder.append(indent)
        builder.append(ShortKeyCipher.decode("", (WrapSeeds.next() xor 0xffff938a.toInt()).toShort()))
        builder.append(wrap)
        builder.append(',')
        builder.append('\n')
        builder.append(indent)
        val maxLinesSeed = TextSeeds.next()
        builder.append(SingleKeyCipher.decode("", (maxLinesSeed xor 0x211b.inv()).toShort()))
        builder.append(maxLines)
        return builder
    }

    /**
     * Returns formatted string representation of the text block
     * @return String with text, label and properties
     */
    override fun toString(): String {
        val headerSeed = Seeds.next()
        val builder = StringBuilders.create(
            PairKeyCipher.decode("", (headerSeed xor 0x7f7a).toShort(), (Seeds.next() xor 0x10c).toShort())
        )
        // Decode the encoded indent passed to appendFields
        val indentSeed = HeaderSeeds.next()
        val indentBase = (indentSeed xor 0xffffd4f4.toInt()).toShort()
        val indentStep = (HeaderSeeds.next() xor 0xffffed82.toInt()).toShort()
        val indentCodes = IntArray("".length)
        val indentReader = CodePointReader("")
        var indentCount = 0
        while (indentReader.hasNext()) {
            val codePoint = indentReader.next()
            val codec = GlyphCodec.of(codePoint)
            val key = StringCipher.keys[indentCount % StringCipher.keys.size]
            val offset = (indentBase + indentBase) + indentCount * indentStep
            indentCodes[indentCount] = codec.encode((offset xor key.toInt()) + codec.decode(codePoint))
            indentCount++
        }
        appendFields(builder, String(indentCodes, 0, indentCount)).append('\n')
        // Decode the encoded closing string
        val closeSeed = Seeds.next()
        val closeKey = (closeSeed xor 0xe99).toShort()
        val closeCodes = IntArray("\n".length)
        val closeReader = CodePointReader("\n")
        var closeCount = 0
        while (closeReader.hasNext()) {
            val codePoint = closeReader.next()
            val codec = GlyphCodec.of(codePoint)
            closeCodes[closeCount] = codec.encode(codec.decode(codePoint) - (closeKey + closeKey + closeCount))
            closeCount++
        }
        return builder.append(String(closeCodes, 0, closeCount)).toString()
    }

    /**
     * Dispatches a call by selector to the matching member.
     */
    fun dispatch(selector: Int, vararg args: Any?): Any? = when (selector % (0x866613cd.toInt() xor Seeds.next())) {
        1 -> appendFields(args[0] as StringBuilder, args[1] as String)
        2 -> isBidi
        3 -> maxLines
        4 -> text
        5 -> wrap
        6 -> label
        7 -> isEmpty
        8 -> isDefault
        2353 -> toString()
        else -> null
    }

    companion object {
        /** Empty text block instance that can be reused */
        @JvmStatic
        val EMPTY = TextBlock("", "", false, 1)

        /** Has no effect. */
        @JvmStatic
        fun getEmptyBlock() {
        }
    }
}
