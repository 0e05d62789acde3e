/*
 * Holds an axis-aligned rectangle as four Float edges, and can also build one from packed origin
 * and size values by adding the width and height to the origin. Equality and hashing go field by
 * field through FloatDp instead of the data-class defaults. toString rebuilds a label for each
 * field from seeded key material and then appends the values.
 */
package app.ui

data class BoundsRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
) {
    /**
     * Right and bottom are edges, not extents: origin (10, 20) with size (30, 40) gives left 10,
     * top 20, right 40 and bottom 60.
     */
    constructor(
        origin: Long,
        size: Long,
    ) : this(
            LayoutKeys.xOf(origin),
            LayoutKeys.yOf(origin),
            FloatDp.constructorValue(
                SizeKeys.widthOf(size) + LayoutKeys.xOf(origin)
            ),
            FloatDp.constructorValue(
                SizeKeys.heightOf(size) + LayoutKeys.yOf(origin)
            ),
        )

    /**
     * Each edge is compared with FloatDp.equalsOf in order, and the first mismatch returns false,
     * so hashCode has to stay consistent with that helper.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoundsRect) return false
        if (!FloatDp.equalsOf(left, other.left)) return false
        if (!FloatDp.equalsOf(top, other.top)) return false
        if (!FloatDp.equalsOf(right, other.right)) return false
        if (!FloatDp.equalsOf(bottom, other.bottom)) return false
        return true
    }

    /**
     * Left's hash is multiplied by 31, top and right are folded in through HashUtil.combine with
     * factor 31, and bottom's hash is added last.
     */
    override fun hashCode(): Int {
        var result = FloatDp.hashCodeOf(left) * 31
        result = HashUtil.combine(top.toFloat(), result, 31)
        result = HashUtil.combine(right.toFloat(), result, 31)
        return FloatDp.hashCodeOf(bottom) + result
    }

    override fun toString(): String {
        val builder =
            StringBuilder(
                KeyTable.decodeLegacy(
                    "",
                    (PcgRandom.nextSeedValue() xor 0xfffff041.toInt()).toShort()
                )
            )
        // Decode the encoded label of the first field
        val leftSeed = (SeedState.nextSeed() xor 0x3784).toShort()
        val leftStep = (SeedState.nextSeed() xor 0x2887).toShort()
        val encoded = ""
        val codes = IntArray(encoded.length)
        val source = CharSource(encoded)
        var index = 0
        // Each code point is shifted back by index times leftStep xored with leftSeed, and only
        // the first index codes are turned into the string.
        while (source.hasNext()) {
            val codePoint = source.nextChar()
            val codec = CharCodec.of(codePoint)
            codes[index] = codec.fromCode(codec.toCode(codePoint) - (index * leftStep xor leftSeed.toInt()))
            index++
        }
        HashUtil.appendField(
            builder,
            String(codes, 0, index),
            left
        )
        HashUtil.appendField(
            builder,
            DigestHelper.digest(
                "",
                (SeedGenerator.nextSeed() xor 0xffffb684.toInt()).toShort(),
                (SeedGenerator.nextSeed() xor 0xffffbdf6.toInt()).toShort()
            ),
            top
        )
        HashUtil.appendField(
            builder,
            KeyTable.decode(
                "",
                (Seeds.nextSeed() xor 0xfffff442.toInt()).toShort()
            ),
            right
        )
        // Bottom is appended without a label call and is followed by the closing parenthesis.
        builder.append(FloatDp.toStringOf(bottom)).append(')')
        return builder.toString()
    }

    companion object
}
