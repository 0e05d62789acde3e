/*
 * Keeps a hidden LegacyContent overload that passes every argument, unchanged and in the same
 * order, straight to OverlayBox.
 */
package app.ui

import androidx.compose.runtime.Composable

@Deprecated(level = DeprecationLevel.HIDDEN, message = "Maintained for binary compatibility.")
@Composable
fun LegacyContent(
    placement: OverlayPlacement,
    overlay: @Composable () -> Unit,
    state: OverlayState,
    modifier: UiModifier = UiModifier,
    enabled: Boolean = true,
    interactive: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Arguments are positional, so their order must match OverlayBox's parameter order.
    OverlayBox(placement, overlay, state, modifier, enabled, interactive, content)
}
