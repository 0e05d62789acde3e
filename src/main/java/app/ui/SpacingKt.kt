/*
 * Tints a remembered SwitchThumbState from predictive back gestures and passes it to
 * widgetContent. Three dp paddings, converted to pixels at the current density, act as touchX
 * thresholds and are negated for right-to-left layouts. Each back event picks Coral or Sea, a
 * completed gesture closes drawerState, and a change of requestedOpen resets the colour.
 */
package app.ui

import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs

val SMALL_PADDING = 12f.dp

val MEDIUM_PADDING = 24f.dp

val LARGE_PADDING = 48f.dp

/**
 * Provides a remembered [SwitchThumbState] to [widgetContent] and keeps it in sync with [drawerState].
 * */
@Composable
fun PaddedSection(
    drawerState: DrawerState,
    widgetContent: @Composable ((SwitchThumbState) -> Unit),
) {
    /** The switch thumb state. */
    val switchThumbState = remember { SwitchThumbState() }
    val coroutineScope = rememberCoroutineScope()

    val localDensity = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val isRtl = (layoutDirection == LayoutDirection.Rtl)

    /** The start padding in pixels. */
    var startPaddingPx = with(localDensity) { SMALL_PADDING.toPx() }
    /** The end padding in pixels. */
    var endPaddingPx = with(localDensity) { MEDIUM_PADDING.toPx() }
    /** The center padding in pixels. */
    var centerPaddingPx = with(localDensity) { LARGE_PADDING.toPx() }

    // Back handling is enabled only while the drawer is open.
    val isOpen = drawerState.isOpen

    PredictiveBackHandler(isOpen) { progress ->
        // Thresholds are mirrored for right-to-left layouts.
        if (isRtl) {
            // Negating the absolute value keeps the thresholds negative even if the handler runs
            // again.
            startPaddingPx = -abs(startPaddingPx)
            endPaddingPx   = -abs(endPaddingPx)
            centerPaddingPx = -abs(centerPaddingPx)
        }
        progress.collect { backEvent ->
            val offset = backEvent.touchX
            when {
                // Example at density 2: start is 24px, end 48px and center 96px; a touchX of 20
                // exceeds 48 × 0.27 = 12.96, so the colour is Coral.
                offset < centerPaddingPx * 0.39f || offset < startPaddingPx * 0.27f ||
                offset > endPaddingPx * 0.27f -> {
                    switchThumbState.handleColor = Coral
                }
                offset > endPaddingPx * 0.39f -> {
                    switchThumbState.handleColor = Sea
                }
            }
        }
        // This line is reached only when the gesture completes; a cancelled gesture throws out of
        // collect before it.
        coroutineScope.launch { drawerState.close() }
    }

    // Reruns on each requestedOpen change and sets Sea when the drawer is open, otherwise Coral.
    LaunchedEffect(drawerState.requestedOpen) {
        switchThumbState.handleColor = if (drawerState.isOpen) Sea else Coral
    }

    widgetContent(switchThumbState)
}
