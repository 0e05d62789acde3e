package app.ui

import kotlin.math.max

/**
 * A window made of an [offset], a [size] and an [active] flag.
 */
internal data class TimeWindow2(
    val offset: Offset,
    val size: Long,
    val active: Boolean
) {

    /**
     * Combines this window with [other]: the offsets are added, the larger
     * size is kept, and [active] is taken from this window.
     */
    fun union(other: TimeWindow2): TimeWindow2 =
        TimeWindow2(
            offset = offset + other.offset,
            size = max(size, other.size),
            active = active
        )
}
