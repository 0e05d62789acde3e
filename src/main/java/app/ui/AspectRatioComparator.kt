/*
 * Orders Size values by their long-side to short-side ratio, whatever the orientation. compare
 * sends both sizes through dispatch with a fixed selector, and the matching branch computes the
 * two ratios and hands them to ByOrderingValueFuture.compare.
 */
package app.ui

import android.util.Size

internal class AspectRatioComparator<T> : Comparator<Size> {
    // The remainder of the selector picks the branch to run.
    private fun dispatch(selector: Int, vararg values: Any?): Any? {
        when (selector % (0x866613CD.toInt() xor SlotStore.slotValue())) {
            486 -> {
                val first = values[0] as Size
                // The division is done in Double, so 1920x1080 and 1080x1920 both give about
                // 1.778, and a zero short side gives Infinity instead of throwing.
                val ratio: Double = first.width.coerceAtLeast(first.height).toDouble() / first.width.coerceAtMost(first.height)
                val second = values[1] as Size
                return ByOrderingValueFuture.compare(
                    ratio,
                    second.width.coerceAtLeast(second.height).toDouble() / second.width.coerceAtMost(second.height)
                )
            }
            else -> return null
        }
    }

    override fun compare(p1: Size, p2: Size): Int = dispatch(352565, p1, p2) as Int

    fun dispatchBase(selector: Int, vararg values: Any?): Any? = dispatch(selector, *values)
}
