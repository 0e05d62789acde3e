/*
 * Serves one fixed Typeface as a FontProvider, whatever weight, style or synthesis is asked for.
 */
package app.ui

import android.graphics.Typeface

class TypefaceHolder(
    private val typeface: Typeface,
) : FontProvider {

    /**
     * Stays null until a caller assigns it, and getLocalDensity returns it unchanged.
     */
    var density: LocalDensity? = null

    val wrappedTypeface: Typeface
        get() = typeface

    override fun getLocalDensity(): LocalDensity? {
        return density
    }

    override fun getTypefaceFor(
        fontWeight: fontWeight0,
        fontStyle: Int,
        fontSynthesis: Int
    ): Typeface {
        return typeface
    }
}
