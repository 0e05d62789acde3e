/*
 * Paints composable content on a rounded, theme-colored surface and shows a panel in its default
 * state; the surface colors and corner radius are read from composition locals on each
 * recomposition.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

/**
 * Draws [content] on the themed surface background with rounded corners and
 * provides the matching content color to it.
 */
@Composable
fun execute(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val colors = LocalAppColors.current
    val dimens = LocalAppDimens.current
    // The background is chained after the caller's modifier, so caller padding insets the painted
    // area.
    Box(
        modifier = modifier.then(
            Modifier.background(colors.surface.background, RoundedCornerShape(dimens.cornerRadius))
        )
    ) {
        // Text and icons inside inherit the surface content color unless they set their own.
        CompositionLocalProvider(LocalContentColor provides colors.surface.content) {
            content()
        }
    }
}

@Composable
fun apply() {
    ContentPanel(state = PanelState.Default)
}
