/*
 * Holds a border's width, color and flags as an immutable value with field-wise equality and
 * hashing. The two-argument constructor and the shared Default instance fill the flags from
 * InteractionTypes.defaultFlags(). copy() builds a new instance and keeps any field that is not
 * passed.
 */
package app.ui

class BorderSpec(
    val width: Float,
    val color: Int,
    val flags: Int
) {
    constructor(width: Float, color: Int) : this(width, color, InteractionTypes.defaultFlags())

    fun copy(
        width: Float = this.width,
        color: Int = this.color,
        flags: Int = this.flags
    ) = BorderSpec(width, color, flags)

    /**
     * Two specs are equal only when all three fields match, using the same per-field helpers that
     * hashCode uses, so equal specs hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderSpec) return false

        if (!width.equalsImpl(other.width)) return false
        if (!color.equalsImpl(other.color)) return false
        if (!flags.equalsValue(other.flags)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with the usual multiply-by-31 step in the same order as
        // equals checks them.
        var result = width.hashImpl()
        result = 31 * result + color.hashImpl()
        result = 31 * result + flags.hashValue()
        return result
    }

    override fun toString(): String {
        // Assembles the text from decoded label fragments, each followed by a field's description,
        // and ends it with ')'.
        val builder = StringBuilder(TextDecoder.decode("", (KeySource.next() xor 0xffffa845.toInt()).toShort()))
            .append(width.describeImpl())
            .append(
                DualKeyDecoder.decode(
                    "",
                    (MaskSource.next() xor 0xffffcb46.toInt()).toShort(),
                    (MaskSource.next() xor 0xffff917a.toInt()).toShort()
                )
            )
            .append(color.describeImpl())
        val shift = (SeedGenerator2.next() xor 0xffa).toShort()
        val step = (SeedGenerator2.next() xor 0x71c2).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val cp = reader.next()
            val glyph = GlyphMapper.of(cp)
            // Each code point is mapped to its index within its glyph range, lowered by shift plus
            // its position plus step, and mapped back.
            codePoints[index] = glyph.fromIndex(glyph.toIndex(cp) - (shift + index) - step)
            index++
        }
        return builder.append(String(codePoints, 0, index)).append(flags.describeValue()).append(')').toString()
    }

    companion object {
        val Default = BorderSpec(FloatRangeUtils.default(), TunerApi.defaultColor(), InteractionTypes.defaultFlags())
    }
}
