/*
 * Describes a radial gradient brush and turns it into an Android Shader for a given drawing size.
 * Center and size arrive as Longs that pack two float bit patterns, with x or width in the upper
 * 32 bits and y or height in the lower 32 bits. createShader unpacks them, swaps in size-based
 * values for infinite or masked-constant inputs, and hands the result to GradientShaders. equals
 * and hashCode cover all five constructor values, and toString adds center and radius text only
 * when those hold usable values.
 */
package app.ui

import android.graphics.Shader

/**
 * Brush that draws concentric circles around [center] out to [radius], spreading [colors] over
 * [colorStops] (evenly when there are none).
 *
 * @param colors Colors of the gradient
 * @param colorStops Positions of the colors, or null
 * @param center The center of the circles; an infinite coordinate takes the drawing size's, an
 * unspecified center the middle of the drawing area
 * @param radius The radius of the gradient; when infinite, half the smaller dimension of the
 * drawing area
 * @param tileMode How the gradient continues past the radius
 */
class RadialGradientSpec(
    @JvmField val colors: List<Color2>,
    @JvmField val colorStops: List<Float>? = null,
    @JvmField val center: Long,
    @JvmField val radius: Float,
    @JvmField val tileMode: Int = ValueMode.default()
) : GradientBrushBase() {
    /**
     * A finite radius gives a size whose width and height are both the diameter; for example,
     * radius 12 packs 24 into both halves. An infinite or NaN radius gives the unspecified size.
     */
    override val intrinsicSize: Long
        get() =
            if (radius.isFinite()) {
                val diameter = radius * 2
                PackedSize.of(
                    (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL)
                )
            } else PackedSize.unspecified()

    override fun createShader(size: Long): Shader {
        val x: Float
        val y: Float
        // Both sign bits are cleared before the compare, so the constant matches whatever the
        // signs of the two halves are; on a match, the middle of size is used for both
        // coordinates.
        if ((0x7fffffff7fffffffL and center) == 9205357640488583168L) {
            val middle = SizeGeometry.center(size)
            x = Float.fromBits((middle shr 32).toInt())
            y = Float.fromBits((middle and 0xffffffffL).toInt())
        } else {
            x = Float.fromBits(
                (if (Float.fromBits((center shr 32).toInt()) == Float.POSITIVE_INFINITY) {
                    size shr 32
                } else {
                    center shr 32
                }).toInt()
            )
            y = Float.fromBits(
                (if (Float.fromBits((center and 0xffffffffL).toInt()) == Float.POSITIVE_INFINITY) {
                    size and 0xffffffffL
                } else {
                    center and 0xffffffffL
                }).toInt()
            )
        }
        return GradientShaders.makeRadialGradient(
            PackedPoint.of((x.toRawBits().toLong() shl 32) or (0xffffffffL and y.toRawBits().toLong())),
            if (radius == Float.POSITIVE_INFINITY) {
                PackedSize.minDimension(size) / 2
            } else {
                radius
            },
            colors,
            colorStops,
            tileMode
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadialGradientSpec) return false

        if (colors != other.colors) return false
        if (colorStops != other.colorStops) return false
        // center and tileMode are compared through PackedPoint and ValueMode rather than by raw
        // equality.
        if (!PackedPoint.areEqual(center, other.center)) return false
        if (radius != other.radius) return false
        if (!ValueMode.areEqual(tileMode, other.tileMode)) return false

        return true
    }

    /**
     * Each field is folded in with a factor of 31, and a null colorStops counts as 0.
     */
    override fun hashCode(): Int {
        var result = colors.hashCode() * 31
        result = (result + (colorStops?.hashCode() ?: 0)) * 31
        result = (PackedPoint.hash(center) + result) * 31
        result = HashUtil.combine(radius, result, 31)
        return ValueMode.hash(tileMode) + result
    }

    override fun toString(): String {
        val maskedCenter = center and 0x7fffffff7fffffffL
        val commonKey = (SeedPool.next() xor 0xffffb566.toInt()).toShort()
        val commonCodes = IntArray("".length)
        val commonReader = CodePointReader("")
        var commonLength = 0
        while (commonReader.hasNext()) {
            val codePoint = commonReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            commonCodes[commonLength] = codec.fromValue(commonKey + commonLength + codec.toValue(codePoint))
            commonLength++
        }
        val commonPart = String(commonCodes, 0, commonLength)
        val centerString =
            if (maskedCenter != 9205357640488583168L) {
                val key = (SeedBank.next() xor 0x66c4).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    codes[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + length))
                    length++
                }
                StringBuilder(String(codes, 0, length)).append(PackedPoint.describe(center)).append(commonPart)
                    .toString()
            } else {
                ""
            }
        val radiusString =
            if (radius.isFinite()) {
                val firstKey = (SlotStore.next() xor 0x2828).toShort()
                val secondKey = (SlotStore.next() xor 0x7ddf).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    codes[length] =
                        codec.fromValue(codec.toValue(codePoint) - (length * secondKey xor firstKey.toInt()))
                    length++
                }
                TextParts.build(StringBuilder(String(codes, 0, length)), commonPart, radius)
            } else {
                ""
            }
        val builder = StringBuilder(
            KeyedDecoder.decode(
                "",
                (SeedCache.next() xor 0xffff8264.toInt()).toShort(),
                (SeedCache.next() xor 0xffff804e.toInt()).toShort()
            )
        ).append(colors)
        val innerKey = (SeedTable.next() xor 0xffff9e42.toInt()).toShort()
        val innerCodes = IntArray("".length)
        val innerReader = CodePointReader("")
        var innerLength = 0
        while (innerReader.hasNext()) {
            val codePoint = innerReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            innerCodes[innerLength] = codec.fromValue(codec.toValue(codePoint) - (innerKey + innerLength))
            innerLength++
        }
        // Parts are joined in a fixed order: colors, colorStops, the optional center and radius
        // texts, then the tile mode description and a closing parenthesis.
        return builder.append(String(innerCodes, 0, innerLength))
            .append(colorStops)
            .append(commonPart)
            .append(centerString)
            .append(radiusString)
            .append(LabelDecoder.decode("", (SeedCache.next() xor 0xffff870e.toInt()).toShort()))
            .append(ValueMode.describe(tileMode))
            .append(')')
            .toString()
    }
}
