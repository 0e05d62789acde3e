/*
 * Places items one after another with a spacing rounded to pixels, clamping each position to
 * totalSize minus that item's size. It then optionally shifts the whole run by an offset computed
 * from the leftover space. Reverse order applies only to right-to-left layout. The four-argument
 * arrange uses left-to-right, and toString builds a label from decoded text, the spacing and the
 * arrangement.
 */
package app.ui

import kotlin.math.min

internal data class SpacedArrangement(
    val spacing: Float,
    val reverse: Boolean,
    val arrangement: ((Int, Direction2) -> Int)?
) : Arrangement {
    override val crossAxisSpacing: Float = spacing

    override fun arrange(
        density: Density,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: Direction2,
        outPositions: IntArray
    ) {
        if (sizes.isEmpty()) return
        val spacingPx = density.roundToPx(spacing)
        var currentOffsetWithSpacing = 0
        var spacingOffset = 0

        // With Ltr the items are laid out from the first index even when reverse is true.
        val reversed = reverse && layoutDirection == Direction2.Rtl
        if (!reversed) {
            for (index in sizes.indices) {
                val size = sizes[index]
                outPositions[index] = min(currentOffsetWithSpacing, totalSize - size)
                // The gap after an item shrinks to the room left, e.g. totalSize 100, sizes 40 and
                // 40, spacing 30: positions 0 and 60, with the last gap clamped to 0.
                spacingOffset = min(spacingPx, totalSize - outPositions[index] - size)
                currentOffsetWithSpacing = outPositions[index] + size + spacingOffset
            }
        } else {
            for (index in sizes.indices.reversed()) {
                val size = sizes[index]
                outPositions[index] = min(currentOffsetWithSpacing, totalSize - size)
                spacingOffset = min(spacingPx, totalSize - outPositions[index] - size)
                currentOffsetWithSpacing = outPositions[index] + size + spacingOffset
            }
        }

        // Handle the arrangement of the remaining space.
        val totalConsumedSize = currentOffsetWithSpacing - spacingOffset
        val arrangement = this.arrangement
        // Subtracting the last spacingOffset drops the gap after the final item. For example,
        // sizes 20 and 20 with spacing 10 and totalSize 100 consume 50, so the arrangement
        // receives 50.
        if (arrangement != null && totalConsumedSize < totalSize) {
            val offset = arrangement(totalSize - totalConsumedSize, layoutDirection)
            for (index in outPositions.indices) {
                outPositions[index] = outPositions[index] + offset
            }
        }
    }

    override fun arrange(
        density: Density,
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) = arrange(density, totalSize, sizes, Direction2.Ltr, outPositions)

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(
            if (reverse) "" else PairedKeyDecoder.decode(
                "",
                (RuntimeKey.value() xor 0x2e82).toShort(),
                (RuntimeKey.value() xor 0x2967).toShort()
            )
        )
        // Decode the label code point by code point.
        val key = (ArrangementKey.value() xor 0xffffd35d.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            codePoints[count] = codec.encode(codec.decode(codePoint) - (key + key + count))
            count++
        }
        builder.append(String(codePoints, 0, count))
        BuilderSupport.appendWithValue(
            builder,
            TextDecoder.decode("", (SeparatorKey.value() xor 0xffff9da0.toInt()).toShort()),
            spacing
        )
        return builder.append(arrangement).append(')').toString()
    }
}
