/*
 * Applies font variation axis settings to a typeface by running them through a Paint kept for each
 * thread, then returns the Paint's resulting typeface.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface

internal object TypefaceVariations {

    private var paintHolder = ThreadLocal<Paint?>()

    private fun FontVariation.toSettingsString(context: Context?): String {
        val density = densityOf(context)
        return variations.joinToString(separator = ", ") {
            "'${it.axisName}' ${it.toVariationValue(density)}"
        }
    }

    fun applyVariations(typeface: Typeface?, variation: FontVariation, context: Context?): Typeface? {
        if (typeface == null) return null
        if (variation.variations.isEmpty()) return typeface

        val paint = paintHolder.get() ?: Paint().apply { paintHolder.set(this) }

        // Clearing the settings first keeps the settings from this thread's previous call out of
        // the new result.
        paint.setFontVariationSettings(null)
        paint.setTypeface(typeface)
        paint.setFontVariationSettings(variation.toSettingsString(context))
        return paint.typeface
    }
}
