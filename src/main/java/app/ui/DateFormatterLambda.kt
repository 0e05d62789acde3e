/*
 * Defers building a DateRangeModel until invoked and keeps every constructor argument. Each invoke
 * then creates a new model from those same stored values.
 */
package app.ui

import java.util.Locale

class DateFormatterLambda(
    val initialSelectedDateMillis: Long?,
    val initialSelectedEndDateMillis: Long?,
    val initialDisplayedMonthMillis: Long?,
    val yearRange: YearSpan?,
    val displayMode: Int,
    val dateValidator: DateValidator,
    val locale: Locale,
) : Function0<DateRangeModel> {
    override fun invoke(): DateRangeModel {
        return DateRangeModel(
            initialSelectedDateMillis,
            initialSelectedEndDateMillis,
            initialDisplayedMonthMillis,
            yearRange,
            displayMode,
            dateValidator,
            locale,
        )
    }
}
