/*
 * Sets a graphics layer's alpha to 1 when fixed, or otherwise to whatever the provider returns at
 * call time.
 */
package app.ui

class AlphaSetter(val fixed: Boolean, val alphaProvider: Function0<Float>) : LambdaBase(1), Function1<GraphicsLayerProperties, Unit> {
    override fun invoke(layer: GraphicsLayerProperties) {
        layer.setAlpha(if (fixed) 1.0f else alphaProvider.invoke());
    }
}
