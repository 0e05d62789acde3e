/*
 * Composable that renders nothing itself, only emitting UiComponents.Content.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
internal fun ContentRenderer12() {
    UiComponents.Content()
}
