/*
 * Formats epoch milliseconds as text for a pattern and locale. It takes SimpleDateFormat instances
 * from a map the caller supplies, so each pattern and locale pair is built once and then reused.
 */
package app.ui

import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DateFormatHelper {

    private fun formatterFor(
        pattern: String,
        locale: Locale,
        cache: MutableMap<String, Any?>
    ): SimpleDateFormat {
        // The cache key joins the pattern with the locale's language tag, so one pattern used with
        // two locales gets two formatters.
        val key = StringHelper.startBuilder(pattern)
            .append(locale.toLanguageTag())
            .toString()

        var value = cache[key]
        if (value == null) {
            val formatter = SimpleDateFormat(pattern, locale)
            value = formatter
            // The time zone is set only when a formatter is created, so a cached formatter keeps
            // the zone it was given at that point.
            formatter.timeZone = TimeZoneHolder.INSTANCE.timeZone()
            cache[key] = formatter
        }
        return value as SimpleDateFormat
    }

    fun timeZone(): TimeZone = TimeZoneHolder.timeZone()

    fun format(
        millis: Long,
        pattern: String,
        locale: Locale,
        cache: MutableMap<String, Any?>
    ): String {
        val formatter: Format = formatterFor(pattern, locale, cache)
        val calendar = Calendar.getInstance(timeZone())
        calendar.timeInMillis = millis
        // The calendar is set from millis and then read straight back, so the formatter receives
        // the same millisecond value.
        return formatter.format(calendar.timeInMillis)
    }
}
