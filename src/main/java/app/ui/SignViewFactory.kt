package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Remembers the [MeasureSource] built for [contentProvider] and [anchoredDraggable],
 * rebuilding it when either of them changes.
 */
@Composable
fun create(
    contentProvider: Anchor3,
    anchoredDraggable: Boolean
): MeasureSource {
    return remember(contentProvider, anchoredDraggable) {
        MeasureBlockFactory.create(contentProvider, anchoredDraggable)
    }
}
