/*
 * Collects page emissions and reports the start millis of the month shown. Twelve pages map to
 * each year, counted from yearRange.first().
 */
package app.ui

class MonthStepper<T>(
    @JvmField val pagerState: Source3,
    @JvmField val onMonthSelected: SingleArgFunction<Long, Unit>,
    @JvmField val calendarModel: DateFormatterBase,
    @JvmField val yearRange: IntProgressionRange
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        onPageChanged(((value as Number).toInt()))
    }

    /**
     * Year and month come from pagerState.currentPage(), not from page. With first year Y, page 14
     * gives year Y+1 and month 3.
     */
    suspend fun onPageChanged(page: Int) {
        val year = pagerState.currentPage() / 12 + yearRange.first()
        val month = pagerState.currentPage() % 12 + 1
        onMonthSelected(calendarModel.getMonth(year, month).startMillis())
    }
}
