/*
 * Works out snapping for paged scrolling. computeOffset turns a fling velocity and distance into a
 * page-aligned offset. transform asks the injected mapper to pick between the nearest item offsets
 * around the snap position, which computeBounds supplies from the surface config and the
 * scheduler's edge state. The mapped value must be one of those bounds or zero.
 */
package app.ui

class ValueSolver(
    private val scheduler: Scheduler3,
    private val mapper: Function3<Float, Float, Float, Float>,
    private val layoutMeasurer: LayoutMeasurer
) : FloatTransform2 {

    fun config(): SurfaceConfig = scheduler.surfaceConfig()

    /**
     * Example: with leading plus trailing of 100, current page 2 and a negative velocity, the
     * start page is 3; distance 250 gives target 5 if the page count allows, and a measured 5
     * gives |2×100|−100 = 100, returned as −100.
     */
    override fun computeOffset(velocity: Float, distance: Float): Float {
        val leading = scheduler.leadingSize()
        val trailing = scheduler.trailingSize()
        val totalSize = leading + trailing
        // This guards the division below, since with no page size there is nothing to move.
        if (totalSize == 0) return 0f

        val current = scheduler.currentPage()
        // A negative velocity counts from the next page.
        val startPage = if (velocity < 0) current + 1 else current

        val target = ((distance / totalSize).toInt() + startPage)
            .coerceIn(0, scheduler.pageCount())

        val measured = layoutMeasurer.measureOffset(
            startPage, target, velocity, scheduler.leadingSize(), scheduler.trailingSize()
        ).coerceIn(0, scheduler.pageCount())

        // One page size is subtracted, so moving zero or one page yields zero.
        val preliminary = (Math.abs((measured - startPage) * totalSize) - totalSize).coerceAtLeast(0)

        // A zero result stays unsigned; otherwise the velocity's sign sets the direction, and a
        // zero velocity also gives zero.
        return if (preliminary == 0) {
            preliminary.toFloat()
        } else {
            preliminary * Math.signum(velocity)
        }
    }

    override fun transform(value: Float): Float {
        val bounds = computeBounds(config().spanComputer(), value)
        val high = bounds.first
        val low = bounds.second

        val result = mapper(value, high, low)

        // The mapped offset has to be one of the bounds or zero
        if (!(result == high || result == low || result == 0f)) {
            CheckFailure.raise(
                StringDecoder.decode(
                    "",
                    (DecoderSeed.value() xor 0xffffe289.toInt()).toShort(),
                    (DecoderSeed.value() xor 0xffff9514.toInt()).toShort()
                ) + high + TextDecoder.decode(
                    "",
                    (DecoderKey.value() xor 0xa39).toShort(),
                    (DecoderKey.value() xor 0x4b18).toShort()
                ) + low + LiteralDecoder.decode("", (DecoderKey.value() xor 0x2bf0).toShort())
            )
        }

        // An infinite pick happens only when no entry produced an offset on either side; it
        // becomes zero.
        return if (isNotInfinite(result)) result else 0f
    }

    fun isNotInfinite(value: Float): Boolean {
        return value != Float.POSITIVE_INFINITY && value != Float.NEGATIVE_INFINITY
    }

    // Nearest item offsets at or before and at or after the snap position, clamped at the edges
    private fun computeBounds(spanComputer: SpanComputer, value: Float): Pair<Float, Float> {
        // Forward starts at negative infinity and backward at positive infinity so any offset on
        // the matching side replaces them; an offset of exactly 0 sets both.
        val entries = config().entries()
        var forwardBound = Float.NEGATIVE_INFINITY
        var backwardBound = Float.POSITIVE_INFINITY

        for (entry in entries) {
            val position = PositionMath.computeItemOffset(
                convert(config()), config().viewportStart(), config().viewportEnd(),
                config().itemSpacing(), entry.size(), entry.index,
                spanComputer, scheduler.pageCount()
            )

            if (position <= 0f && position > forwardBound) forwardBound = position
            if (position >= 0f && position < backwardBound) backwardBound = position
        }

        // A missing side copies the other; with no entries, both stay infinite.
        if (forwardBound == Float.NEGATIVE_INFINITY) forwardBound = backwardBound
        if (backwardBound == Float.POSITIVE_INFINITY) backwardBound = forwardBound

        // At the start edge, backward is pinned to zero, and forward too when anchoring applies;
        // the end edge below pins forward, and also backward when not anchoring.
        if (!scheduler.canScrollBack()) {
            if (shouldAnchor(scheduler, value)) {
                forwardBound = 0f
                backwardBound = 0f
            } else {
                backwardBound = 0f
            }
        }

        if (!scheduler.canScrollForward()) {
            forwardBound = 0f
            if (!shouldAnchor(scheduler, value)) {
                backwardBound = 0f
            }
        }

        return forwardBound to backwardBound
    }
}
