/*
 * Writes scale, alpha and pivot onto a graphics layer: when not expanded it uses values read from
 * startScale and startAlpha, otherwise fixed values chosen by expandedState.
 */
package app.ui

// Applies the current scale/alpha and pivot to the graphics layer.
class ScaleAlphaUpdater(
    val expanded: Boolean,
    val expandedState: MutableStateValue2<Boolean>,
    val pivot: MutableValueHolder<Point4>,
    val startScale: AnimatedState<Float>,
    val startAlpha: AnimatedState<Float>,
) : SingleArgFunction<GraphicsLayerProperties, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerProperties) {
        graphicsLayer.scaleX = if (!expanded) scaleOf(startScale) else if (expandedState.value) 1f else 0.8f
        graphicsLayer.scaleY = if (!expanded) scaleOf(startScale) else if (expandedState.value) 1f else 0.8f
        // With expanded true and expandedState false, alpha is 0, so the layer is invisible while
        // scaled to 0.8.
        graphicsLayer.alpha = if (!expanded) alphaOf(startAlpha) else if (expandedState.value) 1f else 0f
        graphicsLayer.setPivot(pivot.value.packedCenter())
    }
}
