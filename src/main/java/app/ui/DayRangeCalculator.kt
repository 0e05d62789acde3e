/*
 * Clips a start and end date to one month grid and returns the visible span as packed cell
 * positions, or null when the dates and the grid do not overlap.
 */
package app.ui

class DayRangeCalculator private constructor() {
    fun computeRange(
        grid: MonthGrid,
        start: BuildVersion,
        end: BuildVersion,
    ): SingletonCollector? {
        if (start.timestamp() > grid.maxEpoch() || end.timestamp() < grid.minEpoch()) return null

        val startsBefore = start.timestamp() >= grid.minEpoch()
        val endsInside = end.timestamp() <= grid.maxEpoch()

        // A start that falls before the grid's range is clamped to the first cell of the month,
        // and an end after it to the last cell.
        val firstDay = if (startsBefore) {
            grid.firstDayIndex() + start.dayOfMonth() - 1
        } else {
            grid.firstDayIndex()
        }

        val lastDay = if (endsInside) {
            grid.firstDayIndex() + end.dayOfMonth() - 1
        } else {
            grid.firstDayIndex() + grid.daysInMonth() - 1
        }

        // Cells run in rows of seven, so firstDayIndex 3 and dayOfMonth 10 give cell 12, which is
        // column 5, row 1.
        val startPacked = PackedOffsetKt.pack(firstDay % 7, firstDay / 7)
        val endPacked = PackedOffsetKt.pack(lastDay % 7, lastDay / 7)

        return SingletonCollector(startPacked, endPacked, startsBefore, endsInside)
    }
}
