/*
 * Loads a font resource id as a Typeface from the context's resources.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface

internal object FontLoader3 {
    fun loadFont(context: Context, id: Int): Typeface = context.resources.getFont(id)
}
