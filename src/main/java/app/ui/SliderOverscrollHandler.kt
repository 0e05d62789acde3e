/*
 * Computes overscroll and snap targets for a paged layout from the host's current state.
 * applyOverscroll keeps only the part of f2 beyond the average item size, with its sign. snapTo
 * clamps the host offset, adjusted by f, between the item positions nearest zero on each side.
 */
package app.ui

import kotlin.math.abs
import kotlin.math.sign

internal class SliderOverscrollHandler(
    private val host: PageHost,
    private val spanComputer: SpanComputer,
) : FloatTransform2 {
    private fun state(): LayoutState = host.currentState()

    override fun applyOverscroll(
        f: Float,
        f2: Float,
    ): Float {
        val averageSpan = averageSpan()
        // Example: an average of 100 and f2 = -150 give e = 50 and a result of -50. Any |f2| up to
        // 100 gives zero.
        val e = MathUtils2.max(abs(f2) - averageSpan, 0.0f)
        return sign(f2) * e
    }

    private fun averageSpan(): Int {
        val state = state()
        val li = state.items()
        // An empty list returns 0, which avoids dividing by zero and lets all of f2 count as
        // overscroll.
        if (li.isEmpty()) {
            return 0
        }
        // Integer division truncates, so sizes 10 and 15 average to 12.
        return li
            .fold(0) { acc, e -> acc + CoroutineUtils.sizeOf(e, state.density()) }
            .div(li.size)
    }

    override fun snapTo(f: Float): Float {
        val li = state().items()
        var d2 = Float.NEGATIVE_INFINITY
        var d = Float.POSITIVE_INFINITY
        // d2 keeps the largest non-positive position and d the smallest non-negative one. A side
        // with no item keeps its infinite bound.
        for (itemInfo in li) {
            // state() is fetched again for each argument.
            val av =
                PositionMath.compute(
                    CoroutineUtils.totalSpan(state()),
                    state().viewport(),
                    state().contentPadding(),
                    CoroutineUtils.sizeOf(itemInfo, state().density()),
                    CoroutineUtils.offsetOf(itemInfo, state().density()),
                    itemInfo.index,
                    spanComputer,
                    state().scroll(),
                )
            if (av <= 0.0f && av > d2) d2 = av
            if (av >= 0.0f && av < d) d = av
        }
        val ve = LayoutKt2.clampOffset(host.currentOffset(), f)
        return ClampUtils.clamp(ve, d2, d)
    }
}
