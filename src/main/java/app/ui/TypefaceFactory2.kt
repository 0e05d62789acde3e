/*
 * Passes the base typeface, int and flag straight to Typeface.create, with no caching.
 */
package app.ui

import android.graphics.Typeface

internal object TypefaceFactory2 {
    fun createTypeface(typeface: Typeface?, style: Int, bold: Boolean): Typeface =
        Typeface.create(typeface, style, bold)
}
