/*
 * Exposes a DayFormatter density backed by Compose float state, starting at 1 and replaced by
 * setScale.
 */
package app.ui

import androidx.compose.runtime.mutableFloatStateOf

class DensityScope2 : DayFormatter {
    private val scale = mutableFloatStateOf(1f)
    override val density: Float get() = scale.floatValue

    fun setScale(mappingScope: Float) {
        this.scale.floatValue = mappingScope
    }

}
