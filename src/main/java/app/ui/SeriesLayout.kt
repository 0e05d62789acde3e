/*
 * Lays out lanes of LaneItems. The two build functions start from a given lane and append one
 * derived lane per index step through makeSegment, and can shift the final lane with spreadPoints.
 * createInterpolator turns the radius differences between successive lanes into a cumulative
 * scale. findSegment places a value on that scale as a pair of neighbouring indices plus a clamped
 * fraction. The span helpers measure radius distance across lanes, and moveItem reorders a list in
 * place.
 */
package app.ui

import kotlin.math.max

// Builds the lanes stepping back from the tail of the given lane; a non-zero shift is spread over the last lane.
fun buildPathLeftCore(
    bounds: Structure2,
    firstAnchor: Float,
    spreadRadius: Float,
    minAnchor: Float
): List<Structure2> {
    // An empty lane yields no lanes at all; otherwise the input lane is always the first entry.
    if (bounds.isEmpty()) return emptyList()
    val lanes = ArrayList<Structure2>()
    lanes.add(bounds)

    // A lane that is flat at the anchor needs no stepping, so at most one spread copy is added.
    if (bounds.isFlatAt(firstAnchor)) {
        if (minAnchor != 0f) {
            lanes.add(
                spreadPoints(
                    bounds,
                    firstAnchor,
                    spreadRadius,
                    -minAnchor,
                    bounds.tailPoint(),
                    bounds.tailToIndex()
                )
            )
        }
        return lanes
    }

    val pagesStart = bounds.tailToIndex()
    val pagesEnd = bounds.tailFromIndex()
    val pageCount = pagesEnd - pagesStart

    // With no steps but a tail item of positive extent, a single segment from index 0 to 0 is
    // added in place of the loop; a count of zero or less otherwise skips the loop.
    if (pageCount <= 0 && bounds.tailPoint().extent() > 0) {
        val split = makeSegment(bounds, 0, 0, firstAnchor, spreadRadius)
        lanes.add(split)
        return lanes
    }

    for (i in 0 until pageCount) {
        // Each segment is derived from the lane added just before it, so the lanes chain one step
        // at a time.
        val currentLane = lanes.last()
        // Steps walk backward from pagesEnd; for example, pagesEnd 5 and pageCount 3 give
        // fromIndex 5, 4 and 3.
        val fromIndex = pagesEnd - i
        // The target is one past the current lane's last match for the start of the following
        // item; the final item has no follower, so the target falls back to 0.
        val toIndex = if (fromIndex < bounds.lastIndex) {
            val xOfNext = bounds.get(fromIndex + 1).start()
            currentLane.lastMatchIndex(xOfNext) + 1
        } else 0
        lanes.add(
            makeSegment(
                currentLane,
                bounds.tailFromIndex(),
                toIndex,
                firstAnchor,
                spreadRadius
            )
        )
    }

    // The shift is negated for the left build, and it replaces the last lane rather than adding a
    // new one.
    if (minAnchor != 0f) {
        val lastLane = lanes.last()
        lanes[lanes.lastIndex] = spreadPoints(
            lastLane,
            firstAnchor,
            spreadRadius,
            -minAnchor,
            lastLane.tailPoint(),
            lastLane.tailToIndex()
        )
    }
    return lanes
}

// Builds the lanes stepping forward from the lead of the given lane; a non-zero shift is spread over the last lane.
fun buildPathRightCore(
    bounds: Structure2,
    firstAnchor: Float,
    spreadRadius: Float,
    minAnchor: Float
): List<Structure2> {
    if (bounds.isEmpty()) return emptyList()
    val lanes = ArrayList<Structure2>()
    lanes.add(bounds)

    // Unlike the left build, flatness is checked without the anchor.
    if (bounds.isFlat()) {
        if (minAnchor != 0f) {
            lanes.add(
                spreadPoints(
                    bounds,
                    firstAnchor,
                    spreadRadius,
                    minAnchor,
                    bounds.leadPoint(),
                    bounds.toIndex()
                )
            )
        }
        return lanes
    }

    val pagesStart = bounds.fromIndex()
    val pagesEnd = bounds.toIndex()
    val pageCount = pagesEnd - pagesStart

    if (pageCount <= 0 && bounds.leadPoint().extent() > 0) {
        val split = makeSegment(bounds, 0, 0, firstAnchor, spreadRadius)
        lanes.add(split)
        return lanes
    }

    for (i in 0 until pageCount) {
        val currentLane = lanes.last()
        // Steps walk forward from pagesStart; for example, pagesStart 2 and pageCount 3 give
        // fromIndex 2, 3 and 4.
        val fromIndex = pagesStart + i
        // The first item has no predecessor, so the target becomes the last index; otherwise it is
        // one before the match for the start of the previous item.
        val toIndex = if (fromIndex <= 0) bounds.lastIndex else {
            val xOfCurrent = bounds.get(fromIndex - 1).start()
            currentLane.matchIndex(xOfCurrent) - 1
        }
        lanes.add(
            makeSegment(
                currentLane,
                bounds.fromIndex(),
                toIndex,
                firstAnchor,
                spreadRadius
            )
        )
    }

    // Here the shift is passed as given, not negated.
    if (minAnchor != 0f) {
        val lastLane = lanes.last()
        lanes[lanes.lastIndex] = spreadPoints(
            lastLane,
            firstAnchor,
            spreadRadius,
            minAnchor,
            lastLane.leadPoint(),
            lastLane.toIndex()
        )
    }
    return lanes
}


fun spreadPoints(
    bounds: Structure2,
    blurPx: Float,
    spanPx: Float,
    alphaPx: Float,
    origin: LaneItem,
    originOffset: Int
): Structure2 {
    // Hidden items are left out only when counting how many share the shift; SpreadArrange still
    // receives the full lane.
    val segments = ArrayList<LaneItem>(bounds.size).apply {
        for (i in 0 until bounds.size) {
            val page = bounds.get(i)
            if (!page.isHidden()) add(page)
        }
    }
    // The shift is split evenly over the visible items. For example, alphaPx 30 over 3 visible
    // items gives a gap of 10, and a centre of 100 gives a start of 100 - 5 + 30 = 125. With no
    // visible items, the float division gives an infinite or NaN gap.
    val gap = alphaPx / segments.size
    val adjustedStart = origin.centerX() - gap / 2f + alphaPx
    val laidOut = buildSpec(
        blurPx, spanPx, originOffset, adjustedStart,
        SpreadArrange(bounds, gap)
    )
    // Each laid-out item keeps the radius of the matching original item.
    val fixedBorders = ArrayList<LaneItem>(laidOut.size).apply {
        for (i in 0 until laidOut.size) {
            val out = laidOut[i]
            // Items are paired by position, so bounds must hold an item at every index that
            // laidOut has.
            val original = bounds.get(i)
            add(out.copy(radius = original.radius))
        }
    }
    return Structure2(fixedBorders)
}


fun makeSegment(
    base: Structure2,
    sourceIndex: Int,
    targetIndex: Int,
    blurPx: Float,
    spanPx: Float
): Structure2 {
    // Direction is 1 when stepping from a higher source to a lower target, and -1 otherwise,
    // including when the two are equal.
    val direction = if (sourceIndex > targetIndex) 1 else -1
    // For example, a source start of 40, extent 10, spanPx 8 and direction -1 give (40 - 10 + 8) *
    // -1 = -38, which is added to the centre of the lane's start item.
    val widthOffset =
        (base.get(sourceIndex).start() - base.get(sourceIndex).extent() + spanPx) * direction
    // The segment begins one index past base.startIndex in the chosen direction, with a
    // DrawItemsLambda built from the base lane and both indices.
    return buildSpec(
        blurPx, spanPx, base.startIndex() + direction,
        base.startItem().centerX() + widthOffset,
        DrawItemsLambda(base, sourceIndex, targetIndex)
    )
}


fun createInterpolator(
    steps: Float,
    bounds: List<Structure2>,
    forwardPass: Boolean
): Interpolator2 {
    // The scale starts with a single 0; zero steps or no lanes return it unchanged, which also
    // avoids dividing by zero, and a single lane also yields just [0].
    val space = VectorBuilders.vectorOfOne(0f)
    if (steps == 0f) return space
    if (bounds.isEmpty()) return space
    // Each later lane appends the previous value plus its radius difference divided by steps. With
    // steps 10 and first radii 0, 5 and 8, the scale is 0, 0.5 and then 1 for the last lane.
    // Forward passes compare first items; backward passes compare last items the other way round.
    for (i in 1 until bounds.size) {
        val prev = bounds[i - 1]
        val curr = bounds[i]
        val diff =
            if (forwardPass) curr.first().radius - prev.first().radius
            else prev.last().radius - curr.last().radius
        val currentSpace = space
        val prevIndex = i - 1
        val mustAdd = diff / steps
        // The last step always ends at 1.
        val addend =
            if (i == bounds.lastIndex) 1f else currentSpace.valueAt(prevIndex) + mustAdd
        space.addValue(addend)
    }
    return space
}


/**
 * Gives the rise in the first item's radius from the first lane to the last, never below minSpan;
 * for example, 2 to 9 with minSpan 10 gives 10, and no lanes give 0.
 */
fun spanFromStart(
    lanes: List<Structure2>,
    minSpan: Float
): Float =
    if (lanes.isEmpty()) 0f
    else max(
        lanes.last().first().radius - lanes.first().first().radius, minSpan
    )


/**
 * Works like spanFromStart but uses last items and subtracts the last lane's radius from the first
 * lane's.
 */
fun spanBetweenEnds(
    lanes: List<Structure2>,
    minSpan: Float
): Float =
    if (lanes.isEmpty()) 0f
    else max(
        lanes.first().last().radius - lanes.last().last().radius, minSpan
    )


/**
 * Outside the two fractions the result is pinned to an end. Inside them, fractions 0.2 and 0.6
 * with position 0.3 give a lerp fraction of 0.25. Equal fractions never reach the division,
 * because one of the first two branches always matches.
 */
fun clampedLerp(
    x0: Float,
    x1: Float,
    fraction0: Float,
    fraction1: Float,
    positionFraction: Float
): Float = when {
    positionFraction <= fraction0 -> x0
    positionFraction >= fraction1 -> x1
    else -> Interpolations.lerp(
        x0, x1,
        (positionFraction - fraction0) / (fraction1 - fraction0)
    )
}


/**
 * Scans the first output values for the first pair whose upper end is at least value. For example,
 * values 0, 0.5 and 1 with value 0.75 give (1, 2, 0.5). A value above every checked end, or an
 * output below 2, gives (0, 0, 0).
 */
fun findSegment(
    output: Int,
    data: Interpolator2,
    value: Float
): BoxSpec {
    var start = data.valueAt(0)
    for (i in 1 until output) {
        val end = data.valueAt(i)
        if (value <= end) {
            return BoxSpec(i - 1, i, clampedLerp(0f, 1f, start, end, value))
        }
        start = end
    }
    return BoxSpec(0, 0, 0f)
}


/**
 * Moves the item in place and returns the same list; target is an index in the list after the
 * removal.
 */
fun moveItem(list: MutableList<LaneItem>, source: Int, target: Int): List<LaneItem> {
    val item = list.get(source); list.removeAt(source); list.add(target, item); return list
}
