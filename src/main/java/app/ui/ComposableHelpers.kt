/*
 * Renders Content for the value in key's slot; state must be a SlotHost, or the cast throws.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
internal fun InstancedFragment.HintScope(
    state: Any?,
    index: Int,
    key: Any?,
)
{
    (state as SlotHost).Slot(key) { value ->
        Content(value, index, key)
    }
}
