/*
 * Exposes a composable extension returning the value fetched from current().
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
fun UiSurface.openSurface(): ValueProvider3<app.ui.ProviderKind> {
    return current().fetchValue()
}
