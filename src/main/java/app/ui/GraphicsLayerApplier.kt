/*
 * Copies a fixed set of layer settings from a LayerValues onto a GraphicsLayerProperties, either
 * as a function value or by a direct applyTo call.
 */
package app.ui

class GraphicsLayerApplier(private val values: LayerValues) : SingleArgFunction<GraphicsLayerProperties, Unit> {

    /**
     * Lets the applier be passed wherever a one-argument function over the layer is expected.
     */
    override fun invoke(reusableGraphicsLayerScope: GraphicsLayerProperties) {
        applyTo(reusableGraphicsLayerScope)
    }

    fun applyTo(layer: GraphicsLayerProperties) {
        // All seventeen settings are overwritten on each call, read from values at that moment.
        layer.apply {
            scaleX = values.scaleX
            scaleY = values.scaleY
            alpha = values.alpha
            translationX = values.translationX
            translationY = values.translationY
            shadowElevation = values.shadowElevation
            rotationX = values.rotationX
            rotationY = values.rotationY
            rotationZ = values.rotationZ
            cameraDistance = values.cameraDistance
            transformOrigin = values.transformOrigin
            clip = values.clip
            shape = values.shape
            renderEffect = values.renderEffect
            ambientShadowColor = values.ambientShadowColor
            spotShadowColor = values.spotShadowColor
            compositingStrategy = values.compositingStrategy
        }
    }
}
