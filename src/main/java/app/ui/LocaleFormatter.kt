/*
 * Declares formatting of a nullable long for a locale, plus an overload whose showLabels defaults
 * to false.
 */
package app.ui

import java.util.Locale

interface LocaleFormatter {
    fun formatLong(value: Long?, locale: Locale?): String

    fun formatLong(value: Long?, locale: Locale?, showLabels: Boolean = false): String
}
