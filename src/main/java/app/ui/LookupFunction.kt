package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Builds an OffsetPlacer from the current PlacementSource, rebuilt whenever the source changes.
internal val lookupFunction: @Composable Modifier3.() -> Modifier3 = {
    val source = PlacementSource.current()
    remember(source) { OffsetPlacer(source.placement) }
}
