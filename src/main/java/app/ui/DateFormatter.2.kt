/*
 * Creates platform date formatters and formats times by skeleton, caching the best pattern for
 * each skeleton and locale in the caller's map, which is also passed on to the platform formatter.
 */
package app.ui

import android.text.format.DateFormat
import java.util.Locale

/**
 * Creates the platform date formatter for [locale].
 */
fun createFormatter(locale: Locale): DateFormatterBase {
    return PlatformDateFormatter(locale)
}

fun formatDate(
    time: Long,
    skeleton: String,
    locale: Locale,
    cache: MutableMap<String, Any?>
): String {
    // Decodes the obfuscated cache key prefix.
    val seed = (PatternSeed.value() xor 0xffff9151.toInt()).toShort()
    val decoded = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val mapper = CodePointMapper.forCodePoint(codePoint)
        // Each code point is shifted by twice the seed plus its index before being mapped back.
        decoded[index] = mapper.fromValue(seed + seed + index + mapper.toValue(codePoint))
        index++
    }
    val keyPrefix = String(decoded, 0, index)
    // The locale tag is part of the key, so one skeleton caches a separate pattern per locale;
    // skeleton yMMMd under en-US ends the key with yMMMden-US.
    val key = "$keyPrefix$skeleton${locale.toLanguageTag()}"
    val pattern = cache.getOrPut(key) {
        DateFormat.getBestDateTimePattern(locale, skeleton)
    }.toString()
    return PlatformDateFormatter.formatWithPattern(time, pattern, locale, cache)
}
