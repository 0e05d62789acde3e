/*
 * Subcomposes keyed composable content into IconSource lists while exposing layout direction,
 * density and font scale.
 */
package app.ui

import androidx.compose.runtime.Composable

interface ContentMeasurable : Constraints {
    override fun layoutDirection(): LayoutDirection
    fun subcompose(key: Any?, content: @Composable () -> Unit): List<IconSource>

    override fun density(): Float

    override fun fontScale(): Float
}
