/*
 * Copies values from a TypeToken onto a graphics layer, treating NaN in any field as not set so
 * that its setter is skipped. Paired fields fall back together: transform origin fills a missing
 * coordinate with 0.5 and scale fills a missing axis with 1, but only when the other field of the
 * pair is set. Single fields such as rotation, translation, shadow elevation and alpha are applied
 * on their own.
 */
package app.ui

class LayerPropertiesBlock(@JvmField val values: TypeToken) : LambdaBase(1), SingleArgFunction<GraphicsLayerProperties, Unit> {

    override operator fun invoke(p1: GraphicsLayerProperties) {
        apply(p1)
    }

    fun apply(layer: GraphicsLayerProperties) {
        // Example: x = 0 with y NaN sets the origin to (0, 0.5); both NaN leaves the layer's
        // origin untouched.
        if (!values.x.isNaN() || !values.y.isNaN()) {
            layer.setTransformOrigin(TransformOrigin.of(if (values.x.isNaN()) 0.5f else values.x, if (!values.y.isNaN()) values.y else 0.5f))
        }
        if (!values.rotationX.isNaN()) {
            layer.setRotationX(values.rotationX)
        }
        if (!values.rotationY.isNaN()) {
            layer.setRotationY(values.rotationY)
        }
        if (!values.rotationZ.isNaN()) {
            layer.setRotationZ(values.rotationZ)
        }
        if (!values.translationX.isNaN()) {
            layer.setTranslationX(values.translationX)
        }
        if (!values.translationY.isNaN()) {
            layer.setTranslationY(values.translationY)
        }
        if (!values.shadowElevation.isNaN()) {
            layer.setShadowElevation(values.shadowElevation)
        }
        // Example: scaleX 2 with scaleY NaN sets scale (2, 1), overwriting any Y scale the layer
        // had before.
        if (!values.scaleX.isNaN() || !values.scaleY.isNaN()) {
            layer.setScaleX(if (values.scaleX.isNaN()) 1.0f else values.scaleX)
            layer.setScaleY(if (!values.scaleY.isNaN()) values.scaleY else 1.0f)
        }
        if (!values.alpha.isNaN()) {
            layer.setAlpha(values.alpha)
        }
    }

}
