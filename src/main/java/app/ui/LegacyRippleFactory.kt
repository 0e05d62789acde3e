/*
 * Builds the older view-based ripple node for a composable and attaches it to a ripple container
 * that is found or created for the current view. The node is remembered across recompositions, so
 * later recompositions keep the same instance.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Suppress("DEPRECATION")
@Deprecated("Replaced by the new RippleNode implementation")
internal class LegacyRippleFactory(
    bounded: Boolean,
    radius: Float,
    color: ValueProvider3<Color2>
) : AbstractRipple(bounded, radius, color) {

    @Composable
    override fun create(
        interactionSource: PageProvider,
        bounded: Boolean,
        radius: Float,
        color: ValueProvider3<Color2>,
        rippleAlpha: ValueProvider3<RippleAlpha>
    ): RippleStateBase {
        val view = ViewFactory3.localView().current
        val rippleContainer = RippleContainers.getOrCreateRippleContainer(view)
        // The keys leave out bounded, radius, color and alpha, so a change to only those values
        // keeps the earlier node.
        return remember(interactionSource, this, rippleContainer) {
            LegacyRippleNode(
                bounded = bounded,
                size = radius,
                color = color,
                alphaState = rippleAlpha,
                rippleContainer = rippleContainer,
            )
        }
    }
}
