/*
 * Links fling and drag callbacks to a CacheSource by converting packed Long values to a Float
 * distance and back. settle always awaits the fling and returns the velocity unchanged.
 * settleOnBoundary awaits only for a negative distance when the source's bounds end is above its
 * threshold, and otherwise returns zero velocity. fling and clamp limit only Drag input, and clamp
 * also requires a negative distance.
 */
package app.ui

internal class FlingAnimator(val source: CacheSource) : Buffer2 {
    private fun Long.toDistance(): Float = Offset.distanceOf(this)
    /**
     * Puts the distance in the second packed component, with zero in the first.
     */
    private fun Float.fromDistance(): Long = packFloats(0f, this)

    override suspend fun settle(first: Long, touch: Long): Long {
        val topDist = packFloats(FlingVelocity.x(touch), FlingVelocity.y(touch)).toDistance()
        source.awaitFling(topDist)
        return touch
    }

    override suspend fun settleOnBoundary(initial: Long): Long {
            val topDist = packFloats(FlingVelocity.x(initial), FlingVelocity.y(initial)).toDistance()
            return takeIf { topDist < 0 && source.bounds().endInclusive > source.threshold() }?.run {
                source.awaitFling(topDist)
                initial
            } ?: FlingVelocity.Zero
    }

    override fun fling(
        first: Long,
        second: Long,
        third: Int
    ): Long = if (ScrollSource.matches(third, ScrollSource.Drag)) source.limit(second.toDistance()).fromDistance() else Offset.Unspecified

    override fun clamp(
        first: Long,
        second: Int
    ): Long = first.toDistance().let {
        if (it < 0 && ScrollSource.matches(second, ScrollSource.Drag)) source.limit(it).fromDistance() else Offset.Unspecified
    }
}
