/*
 * Describes a blur with separate horizontal and vertical radii, an edge mode and an optional input
 * effect, and builds the platform RenderEffect from them through RenderEffectFactory. Leaving out
 * radiusY gives a uniform blur, since it defaults to radiusX, and tileMode defaults to
 * EdgeMode.Default. equals and hashCode cover all four values, so instances built from the same
 * arguments compare equal.
 */
package app.ui

import android.graphics.RenderEffect

internal class BlurEffect(
    private val input: RenderEffect2?,
    private val radiusX: Float,
    private val radiusY: Float = radiusX,
    private val tileMode: EdgeMode = EdgeMode.Default,
) : RenderEffect2() {
    override fun createRenderEffect(): RenderEffect =
        RenderEffectFactory.createBlurEffect(input, radiusX, radiusY, tileMode)

    /**
     * Compares all four values; input uses its own equals, and two null inputs count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurEffect) return false

        if (radiusX != other.radiusX) return false
        if (radiusY != other.radiusY) return false
        if (tileMode != other.tileMode) return false
        if (input != other.input) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, a null input counting as 0, so
     * with no input it is 31 * (31 * radiusX.hashCode() + radiusY.hashCode()) +
     * tileMode.hashCode().
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * (input?.hashCode() ?: 0) + radiusX.hashCode()) + radiusY.hashCode()) + tileMode.hashCode()

    override fun toString(): String {
        // The text parts are stored encoded and decoded here.
        val key = (CodeSeed.value() xor 0xffffe7df.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forCode(code)
            codes[count] = codec.fromIndex(key + key + key + count + codec.toIndex(code))
            count++
        }
        val prefix = String(codes, 0, count)
        // The decoded prefix is followed by input, then radiusX, radiusY and tileMode, each after
        // its own decoded separator, and a closing ')'; a null input is written as null.
        return StringBuilder(prefix).append(input)
            .append(
                PairDecoder.decode(
                    "",
                    (PairSeed.value() xor 0xffffd1e8.toInt()).toShort(),
                    (PairSeed.value() xor 0xffffd885.toInt()).toShort()
                )
            ).append(radiusX)
            .append(
                SplitDecoder.decode(
                    "",
                    (MaskSeed.value() xor 0x7374).toShort(),
                    (MaskSeed.value() xor 0x2351).toShort()
                )
            ).append(radiusY)
            .append(ShortDecoder.decode("", (CodeSeed.value() xor 0xfffff698.toInt()).toShort()))
            .append(tileMode.toString())
            .append(')')
            .toString()
    }
}
