/*
 * Maps a locale to a layout mode: resolver codes 1 and 2 give modeFifth, and any other code gives
 * modeFirst.
 */
package app.ui

import java.util.Locale

fun localeDirection(locale: Locale): Int {
    return when (DigitDirectionResolver.INSTANCE.resolve(locale)) {
        1.toByte(), 2.toByte() -> LayoutMode.modeFifth
        else -> LayoutMode.modeFirst
    }
}
