/*
 * Applies a fixed alpha and layer to graphics layer properties, and always turns clipping on.
 */
package app.ui

internal class ViewAlphaLayerAction(val alpha: Float, val layer: ArrangementSpec) :
    Function1<GraphicsLayerProperties, Unit> {
    override fun invoke(it: GraphicsLayerProperties) {
        it.setAlpha(alpha)
        it.setLayer(layer)
        it.setClip(true)
    }
}
