/*
 * Immutable value bundling a start and end time, delay and hold offsets, an on/off flag, scale and
 * segment count, plus optional extras.
 */
package app.ui

data class Settings7(
    val startTime: LongWrapper,
    val endTime: Long,
    val delay: Offset,
    val holdTime: Offset,
    val enabled: Boolean,
    val scale: Float,
    val segments: SegmentCount,
    val visible: Boolean = false,
    val ranges: List<TimeRange> = ArrayList(),
    val lagTime: Offset = Offset.zero(),
    val timeout: Offset = Offset.zero()
)
