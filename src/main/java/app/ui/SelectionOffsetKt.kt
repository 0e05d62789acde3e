/*
 * Chooses an offset with affinity for a selection endpoint by checking whether the located
 * position and its neighbour are valid, then snapping toward the neighbour's bounds according to
 * drag direction.
 */
package app.ui

fun selectionOffset(start: Int, end: Int, host: Host): Long {
    val s = start
    // A start of -1 short-circuits to a collapsed offset at end.
    if (s == -1) return OffsetHelper.collapsed(end)
    // dragRight is true when start lies after end, e.g. start 8 and end 3.
    val dragRight = s > end
    val pos = host.locate(s)
    val adjacent = host.adjacent(pos)
    val case = when {
        isValid(pos) && isValid(adjacent) -> LocationCase.BOTH_VALID
        !isValid(pos) && !isValid(adjacent) -> LocationCase.NEITHER_VALID
        isValid(pos) && !isValid(adjacent) -> LocationCase.START_VALID
        else -> LocationCase.END_VALID
    }
    return when (case) {
        LocationCase.BOTH_VALID -> OffsetHelper.directed(
            s,
            if (dragRight) Affinity.UPSTREAM else Affinity.DOWNSTREAM
        )
        // With neither valid, a rightward drag snaps upstream to adjacent's start, otherwise
        // downstream to its end.
        LocationCase.NEITHER_VALID -> if (dragRight)
            OffsetHelper.directed(startOf(adjacent), Affinity.UPSTREAM)
        else
            OffsetHelper.directed(endOf(adjacent), Affinity.DOWNSTREAM)
        // If s already sits on adjacent's matching boundary it is kept; otherwise it moves to the
        // other boundary with the opposite affinity.
        LocationCase.START_VALID -> if (dragRight) {
            if (s == endOf(adjacent))
                OffsetHelper.directed(s, Affinity.UPSTREAM)
            else
                OffsetHelper.directed(startOf(adjacent), Affinity.DOWNSTREAM)
        } else if (s == startOf(adjacent))
            OffsetHelper.directed(s, Affinity.DOWNSTREAM)
        else OffsetHelper.directed(endOf(adjacent), Affinity.UPSTREAM)
        LocationCase.END_VALID -> OffsetHelper.collapsed(s)
    }
}
