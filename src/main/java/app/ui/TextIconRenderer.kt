/*
 * Renders ItemSlots.Item for the key and model, passing enabled through.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
private fun ItemScope.TextIcon(key: InputEditor?, model: ItemModel, enabled: Boolean) {
    ItemSlots.Item(key, model = model, enabled = enabled)
}
