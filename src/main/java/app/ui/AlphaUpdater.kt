/*
 * Sets a graphics layer's alpha from alphaState's current value, converted through Number to
 * Float, on every invocation.
 */
package app.ui

internal class AlphaUpdater(
    val alphaState: PageSource<Float, Shape2>
) : LambdaBase(1), SingleArgFunction<GraphicsLayerProperties, Unit> {

    override fun invoke(layer: GraphicsLayerProperties) {
        layer.setAlpha((alphaState.currentValue() as Number).toFloat())
    }
}
