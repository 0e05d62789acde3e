/*
 * Layout spacing with zero spacing that places the children by passing their sizes to the default
 * preset. Whether the order is reversed depends on layout direction when a direction is given, and
 * the order is never reversed when none is given. toString returns a description decoded at call
 * time.
 */
package app.ui

public class GridSpacing : LayoutSpacing {

    /**
     * Float2Dp(0) gives zero spacing, which spacingFloat reports to callers.
     */
    val spacing: Float = Float2Dp(0)

    override fun toString(): String {
        // Decodes the description character by character with the shared key.
        val salt = (SaltSeed.value() xor 0x89c).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val mapper = CharMapper.forCode(code)
            val value = mapper.toValue(code)
            // Each output code is key[count mod key size] xor (2 × salt + count), added to the
            // mapped value of the source character.
            codes[count] = mapper.fromValue((KeyedDecoder.key[count % KeyedDecoder.key.size] xor (salt + salt + count)) + value)
            count++
        }
        return String(codes, 0, count)
    }

    override fun spacingFloat(): Float = spacing

    override fun arrange(
        density: Density,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection2,
        outPositions: IntArray,
    ) {
        // Left-to-right keeps the input order, and any other direction reverses it, so the first
        // child ends up on the right under right-to-left.
        if (layoutDirection == LayoutDirection2.Ltr) {
            Preset.Default.arrange(
                totalSize = totalSize,
                sizes = sizes,
                outPositions = outPositions,
                reverseInput = false,
            )
        } else {
            Preset.Default.arrange(
                totalSize = totalSize,
                sizes = sizes,
                outPositions = outPositions,
                reverseInput = true,
            )
        }
    }

    /**
     * Without a layout direction, children are always placed in their input order.
     */
    override fun arrange(
        density: Density,
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
    ) {
        Preset.Default.arrange(
            totalSize = totalSize,
            sizes = sizes,
            outPositions = outPositions,
            reverseInput = false,
        )
    }
}
