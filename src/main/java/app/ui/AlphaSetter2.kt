/*
 * Each call copies the provider's current value, converted to Float, into the given graphics
 * layer's alpha.
 */
package app.ui

class AlphaSetter2(
    val provider: ValueProvider3<Float>
) : LambdaBase<Unit>(1), SingleArgFunction<Any?, Unit> {
    override fun invoke(graphicsLayer: Any?) {
        applyAlpha(graphicsLayer as GraphicsLayerProperties)
    }

    fun applyAlpha(graphicsLayer: GraphicsLayerProperties) {
        graphicsLayer.alpha = provider.value.toFloat()
    }
}
