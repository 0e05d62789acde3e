/*
 * Returns the bidi directionality of the zero digit that the locale uses.
 */
package app.ui

import java.util.Locale

object LocaleDirection2 {
    fun resolve(locale: Locale): Byte {
        return Character.getDirectionality(android.icu.text.DecimalFormatSymbols.getInstance(locale).zeroDigit)
    }

}
