/*
 * Caches integer NumberFormat instances keyed by digit limits, grouping and the default locale.
 */
package app.ui

import java.text.NumberFormat
import java.util.Locale
import java.util.WeakHashMap

object NumberFormats {
    private val cache = WeakHashMap<String, NumberFormat>()

    fun getNumberFormat(
        minimumIntegerDigits: Int,
        maximumIntegerDigits: Int,
        grouping: Boolean,
    ): NumberFormat {
        // Because the key includes the current default locale tag, a locale change builds a new
        // format instead of reusing the old one.
        val key = buildString {
            append(minimumIntegerDigits)
            append('.')
            append(maximumIntegerDigits)
            append('.')
            append(grouping)
            append('.')
            append(Locale.getDefault().toLanguageTag())
        }
        return cache.getOrPut(key) {
            NumberFormat.getIntegerInstance().apply {
                isGroupingUsed = grouping
                this.minimumIntegerDigits = minimumIntegerDigits
                this.maximumIntegerDigits = maximumIntegerDigits
            }
        }
    }

    /**
     * Defaults are at least 1 and at most 40 integer digits, with no grouping, so format(7, 3)
     * gives "007".
     */
    fun format(number: Int, minimumDigits: Int = 0x00000001, maximumDigits: Int = 0x00000028, grouping: Boolean = false) = getNumberFormat(minimumDigits, maximumDigits, grouping).format(number)
}
