/*
 * Holds three TextValue parts and joins them into one styled Segment2. The constructor fills
 * primary from the given FloatDp or text plus a computed label. It fills secondary and tertiary
 * only from strings built code point by code point, each with its own runtime key. buildText
 * returns the primary segment alone when secondary and tertiary are both empty. Otherwise it
 * appends the non-empty secondary and tertiary pieces, then always the primary piece last, each
 * with its own segment.
 */
package app.ui

class LabeledText(
    primary: FloatDp?,
    primaryText: String?,
) : StateReader, TextInputScope, LayoutBlock, Measurable
{
    val primary: TextValue
    val secondary: TextValue
    val tertiary: TextValue

    init
    {
        // Each key argument comes from a separate getShort call XORed with its own constant and
        // narrowed to Short.
        val primaryLabel = CryptoUtils.decodeString(
            "",
            (SeedGenerator2.getShort().toInt() xor 0xf09).toShort(),
            (SeedGenerator2.getShort().toInt() xor 0x3ab4).toShort()
        )
        this.primary = TextValue(
            primary = primary,
            primaryText = primaryText,
            secondary = primaryLabel,
            theme = null
        )

        // Decodes an obfuscated string
        val secondaryKey = (SeedUtil2.getShort().toInt() xor 0x4bb0).toShort()
        // The array is sized by the source string's length and gets one entry per item the cursor
        // yields; String(codes, 0, secondaryIndex) then takes only the entries that were filled.
        val secondaryCodes = IntArray("".length)
        val secondaryCursor = CodePointCursor("")
        var secondaryIndex = 0
        while (secondaryCursor.hasNext())
        {
            val code = secondaryCursor.next()
            val mapper = Durations.describe(code)
            // Each output is the mapper's number for the code plus three times the key plus the
            // position. Adding Shorts gives an Int in Kotlin, so the sum does not wrap at 16 bits.
            secondaryCodes[secondaryIndex] = mapper.decodeIdentifier(
                secondaryKey + secondaryKey + secondaryKey + secondaryIndex + mapper.serializeHtml(code)
            )
            secondaryIndex++
        }
        // Secondary carries only this computed text, with no FloatDp, primary text or theme.
        this.secondary = TextValue(
            primary = null, primaryText = null,
            secondary = String(secondaryCodes, 0, secondaryIndex),
            theme = null
        )

        // Decodes an obfuscated string
        val tertiaryKey = (SlotStore.nextSlot().toInt() xor 0x3cd1).toShort()
        // A second slot value gives the step that scales each position in the loop below.
        val tertiaryStep = (SlotStore.nextSlot().toInt() xor 0x5867).toShort()
        val tertiaryCodes = IntArray("".length)
        val tertiaryCursor = CodePointCursor("")
        var tertiaryIndex = 0
        while (tertiaryCursor.hasNext())
        {
            val code = tertiaryCursor.next()
            val mapper = Durations.describe(code)
            // Here the position is multiplied by tertiaryStep and XORed with tertiaryKey before
            // the mapper's number for the code is added.
            tertiaryCodes[tertiaryIndex] = mapper.decodeIdentifier(
                (tertiaryIndex * tertiaryStep xor tertiaryKey.toInt()) + mapper.serializeHtml(code)
            )
            tertiaryIndex++
        }
        this.tertiary = TextValue(
            primary = null, primaryText = null,
            secondary = String(tertiaryCodes, 0, tertiaryIndex),
            theme = null
        )
    }

    // Builds the label from a FloatDp alone, leaving primaryText null.
    constructor(primary: FloatDp) : this(primary, null)

    // Builds the label from text alone, leaving the FloatDp null.
    constructor(primaryText: String) : this(primary = null, primaryText)

    fun buildText(): Segment2
    {
        // With no extra parts, no builder is made and the primary segment is returned as is.
        if (secondary.isEmpty() && tertiary.isEmpty())
        {
            return primary.toSegment()
        }

        // The builder starts with no characters, and pieces are appended in the order secondary,
        // tertiary, primary.
        val builder = AttributeSet2(charArrayOf())

        if (!secondary.isEmpty())
        {
            val segment = secondary.toSegment()
            val key = (SeedGenerator2.getShort().toInt() xor 0x1dd).toShort()
            val offset = (SeedGenerator2.getShort().toInt() xor 0x38fa).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var index = 0
            while (cursor.hasNext())
            {
                val code = cursor.next()
                val mapper = Durations.describe(code)
                // Subtracts the key plus the position, then the offset, from the mapper's number
                // for each code.
                codes[index] = mapper.decodeIdentifier(mapper.serializeHtml(code) - (key + index) - offset)
                index++
            }
            builder.append(String(codes, 0, index), segment)
        }

        if (!tertiary.isEmpty())
        {
            val segment = tertiary.toSegment()
            builder.append(
                CryptoUtil.decodeText("", (PcgRandom.nextShort().toInt() xor 0xffffa768.toInt()).toShort()),
                segment
            )
        }

        // Every path that reaches this point appends the primary piece last, after any secondary
        // and tertiary pieces.
        val segment = primary.toSegment()
        val key = (SeedGenerator.nextShort().toInt() xor 0xffff892b.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNext())
        {
            val code = cursor.next()
            val mapper = Durations.describe(code)
            // Subtracts three times the key plus the position from the mapper's number.
            codes[index] = mapper.decodeIdentifier(mapper.serializeHtml(code) - (key + key + key + index))
            index++
        }
        builder.append(String(codes, 0, index), segment)
        return builder
    }
}
