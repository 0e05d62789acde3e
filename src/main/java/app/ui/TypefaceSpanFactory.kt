/*
 * Wraps a given Typeface in a new TypefaceSpan for styled text.
 */
package app.ui

import android.graphics.Typeface
import android.text.style.TypefaceSpan

object TypefaceSpanFactory {
    fun create(typeface: Typeface): TypefaceSpan {
        return TypefaceSpan(typeface)
    }
}
