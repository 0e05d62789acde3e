/*
 * Base for locale-aware date formatting and calendar arithmetic, with subclasses supplying
 * parsing, month and day lookup and month shifting. Both format methods turn a date value into
 * epoch milliseconds and pass it to a single pattern formatter together with the shared attributes
 * map.
 */
package app.ui

import java.util.LinkedHashMap
import java.util.Locale

internal abstract class DateFormatterBase(val locale: Locale) {
    /**
     * Declared as a read-only Map over a LinkedHashMap, so any entries keep insertion order, and
     * the same map goes to every format call.
     */
    val attributes: Map<String, Any> = LinkedHashMap()

    /**
     * The locale defaults to the one fixed at construction, so callers pass it only to override
     * that locale for one call.
     */
    fun formatMonth(arg1: LocalDate, arg2: String, arg3: Locale = locale): String {
        return formatPattern(arg1.toEpochMillis(), arg2, arg3, attributes)
    }

    fun formatDate(arg1: BuildVersion, arg2: String, arg3: Locale = locale): String {
        return formatPattern(arg1.toEpochMillis(), arg2, arg3, attributes)
    }

    abstract fun getCanonicalDate(arg1: Long): BuildVersion

    abstract fun getDateInputFormat(arg1: Locale = locale): DateInputFormat

    abstract fun getDayOfWeek(arg1: BuildVersion): Int

    abstract fun getMonth(arg2: Int, arg3: Int): LocalDate

    abstract fun getMonth(arg1: Long): LocalDate

    abstract fun getMonth(arg1: BuildVersion): LocalDate

    abstract fun getToday(): BuildVersion

    abstract fun minusMonths(arg1: LocalDate, arg2: Int): LocalDate

    /**
     * Nullable result means a string that does not match the pattern yields null rather than an
     * exception.
     */
    abstract fun parse(arg1: String, arg2: String): BuildVersion?

    abstract fun plusMonths(arg1: LocalDate, arg2: Int): LocalDate

    abstract fun formatTimestamp(arg1: Long, arg2: String, arg3: Locale): String

    abstract fun getFirstDayIndex(): Int

    abstract fun getDatePatterns(): List<Pair<String, String>>
}
