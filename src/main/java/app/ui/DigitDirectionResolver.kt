/*
 * Returns the Unicode directionality class of a code point read from the locale's first ICU digit
 * string, the zero digit.
 */
package app.ui

import android.icu.text.DecimalFormatSymbols
import java.util.Locale

internal object DigitDirectionResolver {
    fun resolve(locale: Locale): Byte {
        val digits = DecimalFormatSymbols.getInstance(locale).digitStrings[0]
        return Character.getDirectionality(CodePoints.codePointBefore(digits, 0))
    }
}
