/*
 * Provides an sp-to-pixel converter bound to the current composition density.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp

object FloatResolver {

    @Composable
    fun resolve(): (Float) -> Float {
        val density = LocalDensity.current
        // Remembered per density, so the same lambda instance is reused until density changes.
        val fn = remember(density) { { sp: Float -> with(density) { sp.sp.toPx() } } }
        return fn
    }
}
