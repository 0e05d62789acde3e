package app.ui

import android.content.Context

internal object FontWeightHelper {
    /**
     * Returns the font weight adjustment of the context's current configuration.
     */
    fun adjustment(context: Context): Int {
        return context.resources.configuration.fontWeightAdjustment
    }
}
