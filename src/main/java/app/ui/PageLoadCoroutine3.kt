/*
 * Computes a zero-based month index that moves twelve months per page from range.first, then loads
 * that month.
 */
package app.ui

class PageLoadCoroutine3(
    val source: Source3,
    val pageIndex: Int,
    val range: IntProgressionRange,
    val date: LocalDate,
) {
    suspend fun run() {
        val monthOffset = (pageIndex - range.first) * 12

        // For example, with March (3) on page range.first + 2: 3 + 24 - 1 = 26.
        val targetMonth = date.monthValue + monthOffset - 1
        source.load(targetMonth)
    }
}
