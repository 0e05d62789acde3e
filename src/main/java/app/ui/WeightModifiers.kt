package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

/** ColumnScope's weight with its defaults, for written-out layout code (bit 2 of [defaults]: fill keeps true). */
object WeightModifiers {
    @JvmStatic
    fun weight(scope: ColumnScope, modifier: Modifier, weight: Float, fill: Boolean, defaults: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, if (defaults and 2 != 0) true else fill) }
}
