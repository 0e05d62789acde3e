/*
 * Classifies packed positions against rectangular bounds and turns the results into a segment of
 * character indices over an event's text. A position Long holds two float bit patterns: the high
 * 32 bits are compared horizontally against left and right, and the low 32 bits vertically against
 * top and bottom. Each comparison gives LESS, EQUAL or GREATER. layoutSegment combines these with
 * the builder's tagged anchors, then passes the start and end comparisons and indices to
 * applySegment.
 */
package app.ui

import java.util.Comparator

fun compareLowHalf(
    PackState: Long,
    AnimateDetector: LayoutInfo,
): Comparison {
    // Masking keeps only the low 32 bits for Float.fromBits. A NaN fails both tests below and so
    // yields EQUAL.
    val ZoomListener = (PackState and 0xffffffffL).toInt()
    return when {
        Float.fromBits(ZoomListener) < AnimateDetector.top -> Comparison.LESS
        Float.fromBits(ZoomListener) > AnimateDetector.bottom -> Comparison.GREATER
        else -> Comparison.EQUAL
    }
}

/**
 * Example: (EQUAL, LESS) and (LESS, GREATER) give true, while (LESS, LESS) gives false.
 */
fun isOrderedAtMost(
    ComparisonCriterion: Comparison,
    ComparisonLeft: Comparison,
): Boolean =
    ComparisonCriterion == Comparison.EQUAL || ComparisonCriterion != ComparisonLeft

fun compareHighHalf(
    PackState: Long,
    AnimateDetector: LayoutInfo,
): Comparison {
    // Example: if the high bits hold 5.0f and the bounds run from left 0 to right 100, the result
    // is EQUAL; -3.0f gives LESS.
    val ZoomListener = (PackState shr 32).toInt()
    return when {
        Float.fromBits(ZoomListener) < AnimateDetector.left -> Comparison.LESS
        Float.fromBits(ZoomListener) > AnimateDetector.right -> Comparison.GREATER
        else -> Comparison.EQUAL
    }
}

fun startIndex(
    ComparisonCriterion: Long,
    ComparisonLeft: Event,
): Int {
    val ComparisonBoxed = (0xffffffffL and ComparisonCriterion).toInt()
    return when {
        // Values at or below zero clamp to index 0, and values at or past the width clamp to the
        // text length; only values in between go to indexAt.
        Float.fromBits(ComparisonBoxed) <= 0.0f -> 0
        Float.fromBits(ComparisonBoxed) >= ComparisonLeft.NearWithBiasWrapper().width -> ComparisonLeft.CameraSurfaceState().text.length
        else -> ComparisonLeft.indexAt(ComparisonCriterion)
    }
}

fun segmentRange(
    PackState: Comparison,
    Counts: Comparison,
    Region: SegmentBuilder,
    Shape: Long,
    MeteringRegion: Tagged10?,
): Comparison =
    MeteringRegion?.let { MatchParameters ->
        compareValues(Region, MatchParameters.kind(), Shape)
    } ?: PredicateSetter.compare(PackState, Counts)

fun compareValues(
    PackState: SegmentBuilder,
    Counts: Long,
    Region: Long,
): Comparison {
    val MathOperator = PackState.AirspeedProvider().compare(Counts, Region)
    return when {
        MathOperator < 0 -> Comparison.LESS
        MathOperator > 0 -> Comparison.GREATER
        else -> Comparison.EQUAL
    }
}

fun indexOfSegment(
    PackState: Tagged10,
    Counts: Comparator<Long>,
    Region: Long,
    HotkeyView: Int,
): Int {
    // A lower key maps to 0 and a higher one to HotkeyView, which is the text length when called
    // from layoutSegment; only an equal key uses the anchor's own index.
    val MathOperator = Counts.compare(PackState.kind(), Region)
    return when {
        MathOperator < 0 -> 0
        MathOperator > 0 -> HotkeyView
        else -> PackState.index()
    }
}

fun layoutSegment(
    PackState: SegmentBuilder,
    Counts: Event,
    Region: Long,
    Shape: Long,
    MeteringRegion: Long,
) {
    // The size halves of IntBuffer() are converted as integers, not reinterpreted as float bits
    // the way positions are.
    val bounds = LayoutInfo(
        0.0f,
        0.0f,
        (Counts.IntBuffer() shr 32).toInt().toFloat(),
        (Counts.IntBuffer() and 0xffffffffL).toInt().toFloat(),
    )
    val xDirection = compareHighHalf(Region, bounds)
    val yDirection = compareLowHalf(Region, bounds)
    val startX: Comparison
    val startY: Comparison
    val endX: Comparison
    val endY: Comparison
    val currentDirection: Comparison
    // Vertical builders anchor on the last tagged entry and keep the position's comparisons as the
    // start; other builders use the first entry and keep them as the end.
    if (PackState.isVertical()) {
        val otherDirection = segmentRange(xDirection, yDirection, PackState, MeteringRegion, PackState.firstRange()?.lastTagged())
        startX = xDirection
        startY = yDirection
        endX = otherDirection
        endY = otherDirection
        currentDirection = otherDirection
    } else {
        val otherDirection = segmentRange(xDirection, yDirection, PackState, MeteringRegion, PackState.firstRange()?.firstTagged())
        startX = otherDirection
        startY = otherDirection
        endX = xDirection
        endY = yDirection
        currentDirection = otherDirection
    }
    // Nothing is applied when the two axes combine to a non-EQUAL result that equals the chosen
    // direction.
    if (!isOrderedAtMost(PredicateSetter.compare(xDirection, yDirection), currentDirection)) return
    val length = Counts.CameraSurfaceState().text.length
    val start: Int
    val end: Int
    if (PackState.isVertical()) {
        // With no anchor, both ends collapse to this single index.
        start = startIndex(Region, Counts)
        end = PackState.firstRange()?.lastTagged()?.let { anchor ->
            indexOfSegment(anchor, PackState.AirspeedProvider(), MeteringRegion, length)
        } ?: start
    } else {
        end = startIndex(Region, Counts)
        start = PackState.firstRange()?.firstTagged()?.let { anchor ->
            indexOfSegment(anchor, PackState.AirspeedProvider(), MeteringRegion, length)
        } ?: end
    }
    PackState.applySegment(
        MeteringRegion,
        start,
        startX,
        startY,
        end,
        endX,
        endY,
        // A previous position with both coordinates unset maps to -1.
        if ((0x7fffffff7fffffffL and Shape) == 9205357640488583168L) -1 else startIndex(Shape, Counts),
        Counts,
    )
}
