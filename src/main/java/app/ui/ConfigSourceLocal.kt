package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/** The start page's layout values for the current composition. */
object ConfigSource {
    private val local = staticCompositionLocalOf { EntryListLayout() }

    val current: EntryListLayout
        @Composable @ReadOnlyComposable get() = local.current
}
