/*
 * Gives two layout helpers. One limits a child's main-axis size using the first span whose index
 * differs from mainIncoming. The other scans a vector from the start and returns the last leading
 * value not above lo.
 */
package app.ui

import kotlin.math.max

public class ChildMeasurer : LayoutNodeProvider {

    override fun measureChild(
        spans: List<SpanItem>,
        mainIncoming: Int,
        crossIncoming: Int,
        mainCur: Int,
        minor: Int,
        blocksIn: Int,
        index: Int,
        spanBlockIndex: Int
    ): Int {
        val mainFixed =
            spans.firstOrNull { it.index != mainIncoming }
                ?.reorder() ?: Int.MIN_VALUE
        // Int.MIN_VALUE means no current size, leaving -minor; otherwise the larger wins, e.g.
        // mainCur 40, minor 10 gives 40.
        val blockMainAvail = if (mainCur == Int.MIN_VALUE) -minor else max(-minor, mainCur)
        // With a span value, caps at mainFixed - crossIncoming; e.g. 40 available, mainFixed 50,
        // crossIncoming 20 gives 30.
        return if (mainFixed != Int.MIN_VALUE) blockMainAvail.coerceAtMost(mainFixed - crossIncoming)
        else blockMainAvail
    }

    public override fun findIndex(
        lo: Int,
        hi: Int,
        a: IntVector
    ): IntVector {
        // hi is used only for this check that hi is not below lo.
        if (hi - lo < 0) return IntVectors.empty()
        if (a.size == 0) return IntVectors.empty()
        // Last value not greater than lo, scanning from the start.
        var result = -1
        var index = 0
        while (index < a.size) {
            if (a[index] > lo) {
                break
            }
            result = a[index]
            index++
        }
        // Also empty when the first element already exceeds lo.
        if (result == -1) return IntVectors.empty()
        return IntVectors.of(result)
    }
}
