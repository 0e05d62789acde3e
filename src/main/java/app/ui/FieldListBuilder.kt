/*
 * Maps a calendar date model to a list of year, month, day of month, weekday and week of year, in
 * that order; the Matcher2 argument is ignored.
 */
package app.ui

object FieldListBuilder : (Matcher2, CalendarDateModel) -> List<Any?> {
    override fun invoke(
        state: Matcher2,
        modifier: CalendarDateModel
    ): List<Any?> = listOf(
        modifier.year(),
        modifier.monthValue(),
        modifier.date().dayOfMonth(),
        modifier.date().dayOfWeek(),
        modifier.weekOfYear()
    )
}
