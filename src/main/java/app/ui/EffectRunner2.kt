package app.ui

import androidx.compose.runtime.Composable

// Composable slot lambda that renders the given content unchanged.
val EffectRunner2: @Composable (@Composable () -> Unit) -> Unit = { content ->
    content()
}
