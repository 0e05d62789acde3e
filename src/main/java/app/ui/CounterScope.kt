/*
 * Provides a layout scope over color data, with small factories for anchor sets and argument
 * slots. Its title joins a decoded prefix to a per-instance counter.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutScopeMarker

@LayoutScopeMarker
class CounterScope(
    layoutState: ColorData,
) : LayoutScopeBase(layoutState) {

    // Decoded prefix followed by a counter that grows with every read.
    private val title: String
        get() {
            val seed = (SeedSource2.nextValue() xor 0xffffac35.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                codePoints[count] = codec.fromValue(seed + count + codec.toValue(codePoint))
                count++
            }
            val prefix = String(codePoints, 0, count)
            // Post-increment: the first read ends in 0 and the second in 1, and the prefix is
            // rebuilt each time.
            return "$prefix${index++}"
        }

    /**
     * Starts at zero and is only advanced by reads of title.
     */
    private var index: Int = 0

    fun boundAnchor(target: Any?): AnchorSet {
        return AnchorSet(target)
    }

    fun argSlots(vararg values: Any?): ArgSlots {
        return ArgSlots(this, *values)
    }
}
