package app.ui

import android.content.Context

/**
 * Builds a [Density] from a Context's display density and font scale.
 */
internal object DisplayScale {
    fun forContext(context: Context): Density {
        val resources = context.resources
        val fontScale = resources.configuration.fontScale

        // Falls back to a new Scale when the font scale has no table entry.
        val scale = ScaleCache.instance.lookup(fontScale) ?: Scale(fontScale)

        return GradientStop(
            density = resources.displayMetrics.density,
            fontScale = fontScale,
            scale = scale
        )
    }
}
