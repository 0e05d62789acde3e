/*
 * Turns a positional argument list into a CalendarDateModel, adding the filter and locale held by
 * the instance.
 */
package app.ui

import java.util.Locale

internal class LocaleFunction(private val filter: ValueFilter, private val locale: Locale) : Function1<List<Any?>, CalendarDateModel> {
    public override fun invoke(p1: List<Any?>): CalendarDateModel {
        // Elements 0 and 1 are nullable Longs, 2 to 4 are Ints; a wrong type or a short list
        // throws.
        val longValue = p1[0] as Long?
        val longValue1 = p1[1] as Long?
        val second = p1[2] as Int
        val first = p1[3] as Int
        // Element 2 is passed first and element 3 second.
        val progressionRange = IntProgressionRange(second, first)
        val mode = InlineMode(p1[4] as Int)
        val inputPayloadBuilder = filter
        val textValue = locale
        return CalendarDateModel(longValue, longValue1, progressionRange, mode, inputPayloadBuilder, textValue)
    }
}
