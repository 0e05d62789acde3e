/*
 * Wraps a ComposedResult in Compose mutable state and forwards each width and height query to the
 * current value, so layout reading it is tracked and assigning value triggers an update.
 */
package app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class SavedStateHandleHolder(
    initial: ComposedResult = composedResultOf(0, 0, 0, 0)
) : ComposedResult {
    var value by mutableStateOf(initial)

    override fun width(density: Density): Int = value.width(density)
    override fun width(
        density: Density,
        layoutDirection: LayoutDirection
    ): Int = value.width(density, layoutDirection)

    override fun height(density: Density): Int = value.height(density)
    override fun height(
        density: Density,
        layoutDirection: LayoutDirection
    ): Int = value.height(density, layoutDirection)
}
