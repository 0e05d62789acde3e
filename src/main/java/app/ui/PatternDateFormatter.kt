/*
 * Formats epoch milliseconds as a date string in the zone from ZoneIdHolder. It builds a
 * DateTimeFormatter from a pattern and a locale, and keeps it in a map the caller supplies, so the
 * caller decides how long cached formatters live.
 */
package app.ui

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale

class PatternDateFormatter {

    fun formatWithPattern(
        millis: Long,
        pattern: String,
        locale: Locale,
        cache: MutableMap<String, Any>
    ): String {
        val formatter = getCachedDateTimeFormatter(pattern, locale, cache)
        val instant = Instant.ofEpochMilli(millis)
        val zoned = instant.atZone(getUtcTimeZoneId())
        // Only the LocalDate part is formatted, so the pattern must use date fields. Time fields
        // such as HH make format throw.
        return zoned.toLocalDate().format(formatter)
    }

    private fun getCachedDateTimeFormatter(
        pattern: String,
        locale: Locale,
        cache: MutableMap<String, Any>
    ): DateTimeFormatter {
        // The key joins a decoded prefix, the pattern and the locale's language tag, so the same
        // pattern in two locales is cached twice.
        val cacheKey = StringBuilder(
            CacheUtils.decodeWithOffset(
                "",
                (SeededRandom.nextInt() xor 0xffffe845.toInt()).toShort(),
                (SeededRandom.nextInt() xor 0xffffa1bf.toInt()).toShort()
            )
        ).append(pattern).append(locale.toLanguageTag()).toString()

        // The cast assumes whatever is stored under this key is a formatter. Any other value there
        // causes a ClassCastException.
        return cache.getOrPut(cacheKey) {
            // The DecimalStyle makes digits and signs follow the locale, not the default ASCII
            // style.
            DateTimeFormatter.ofPattern(pattern, locale).withDecimalStyle(DecimalStyle.of(locale))
        } as DateTimeFormatter
    }

    internal fun getUtcTimeZoneId(): ZoneId {
        return ZoneIdHolder.utcZoneId
    }
}
