/*
 * Wraps a ColorFilter and keeps the packed color and blend mode it was built from, so instances
 * compare and hash by those two values and not by the wrapped platform filter. The secondary
 * constructor builds the filter from the same color and mode through actualTintColorFilter.
 * toString joins two decoded text pieces, the color, and the blend-mode description, and closes
 * with a parenthesis.
 */
package app.ui

import android.graphics.ColorFilter

class TintedColorFilter(
    val color: Long,
    val blendMode: Int,
    filter: ColorFilter
) : ColorFilterWrapper(filter) {

    constructor(color: Long, blendMode: Int) : this(color, blendMode, actualTintColorFilter(color, blendMode))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TintedColorFilter) return false

        // Color and blend mode are compared through their helper types, so equality agrees with
        // the hashing below.
        if (!PackedColor.equalsCore(color, other.color)) return false
        if (!StringMode.equalsBlend(blendMode, other.blendMode)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = PackedColor.hashCodeOf(color)
        // Combined with the usual multiplier of 31, so equal color and mode always produce equal
        // hashes.
        result = 31 * result + StringMode.hashCodeOf(blendMode)
        return result
    }

    override fun toString(): String =
        buildString {
            val prefixKey = (FilterSeed.value() xor 0xffffb383.toInt()).toShort()
            val prefixCodes = IntArray("".length)
            val prefixCursor = StringCursor("")
            var prefixLength = 0
            while (prefixCursor.hasNext()) {
                val c = prefixCursor.nextCode()
                val shifter = CharShifter.of(c)
                prefixCodes[prefixLength] = shifter.charOf(shifter.codeOf(c) - (prefixKey + prefixKey + prefixLength))
                prefixLength++
            }
            append(String(prefixCodes, 0, prefixLength))
            val labelKey = (FilterSeed.value() xor 0xffff8e0a.toInt()).toShort()
            val labelCodes = IntArray("".length)
            val labelCursor = StringCursor("")
            var labelLength = 0
            while (labelCursor.hasNext()) {
                val c = labelCursor.nextCode()
                val shifter = CharShifter.of(c)
                // Unlike the prefix, each code here is shifted down by key XOR index.
                labelCodes[labelLength] = shifter.charOf(shifter.codeOf(c) - (labelKey.toInt() xor labelLength))
                labelLength++
            }
            HashUtil.appendPart(color, this, String(labelCodes, 0, labelLength))
            append(StringMode.describe(blendMode))
            append(')')
        }
}
