/*
 * Ripple subclass that builds its ripple state as a LegacyRippleNode, passing bounded, radius,
 * color and alpha through unchanged.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Deprecated(message = "Replaced by the new RippleNode implementation")
class LegacyRippleNode3(
    bounded: Boolean,
    initialRadius: Dp,
    color: State<Color2>
) : AbstractRipple(bounded, initialRadius, color) {
    /**
     * The node is remembered under the interaction source and this instance only, so a changed
     * radius, color or bounded flag reuses the old node.
     */
    @Composable
    override fun createRipple(
        interactionSource: InteractionSource2,
        bounded: Boolean,
        radius: Dp,
        color: State<Color2>,
        alpha: State<AlphaState>
    ): RippleStateBase = remember(interactionSource, this) { LegacyRippleNode(bounded, radius, color, alpha) }
}
