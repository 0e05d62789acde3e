/*
 * Formats doubles with half-up rounding and a given minimum of fraction digits. It keeps one
 * DecimalFormat per thread for digit counts 0 to 3 and builds a new one for any other count.
 */
package app.ui

import java.math.RoundingMode
import java.text.DecimalFormat

@Metadata2
object DecimalFormatCache {
    val enabled: Boolean = false
    val caches: Array<ThreadLocal<DecimalFormat>> =
        Array(4) { ThreadLocal<DecimalFormat>() }

    fun isEnabled(): Boolean = enabled

    fun format(value: Double, digits: Int): String {
        val decimalFormat: DecimalFormat
        // Digits 5, for example, fall outside the four slots and get a fresh format.
        if (digits < caches.size) {
            val cache = caches[digits]
            decimalFormat = cache.get() ?: create(digits).also { cache.set(it) }
        } else {
            decimalFormat = create(digits)
        }
        return decimalFormat.format(value)
    }

    fun create(digits: Int): DecimalFormat = DecimalFormat("").apply {
        if (digits > 0) {
            minimumFractionDigits = digits
        }
        roundingMode = RoundingMode.HALF_UP
    }
}
