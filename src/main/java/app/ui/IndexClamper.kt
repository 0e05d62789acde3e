/*
 * Limits how far a target index may move from i to at most value positions in either direction,
 * never below zero.
 */
package app.ui

internal class IndexClamper(
    private val value: Int
) : LayoutMeasurer {
    override fun equals(other: Any?): Boolean {
        return other is IndexClamper && value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun clampIndex(i: Int, target: Int, a: Float, b: Int, c: Int): Int {
        // Long arithmetic avoids overflow: i=5, value=3 gives range 2..8, so target 10 becomes 8;
        // the upper bound is capped at Int.MAX_VALUE.
        val start = i.toLong()
        return target.coerceIn(
            (start - value).coerceAtLeast(0L).toInt(),
            (start + value).coerceAtMost(0x7F_FF_FF_FFL).toInt(),
        )
    }
}
