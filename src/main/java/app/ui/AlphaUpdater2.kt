/*
 * Each invocation casts the layer to graphics layer properties and sets its alpha from the
 * provider's current value.
 */
package app.ui

class AlphaUpdater2(val alpha: ValueProvider3<Float>) :
  SingleArgFunction<Any?, Unit>, LambdaBase<Unit>(1) {
  override fun invoke(layer: Any?) {
    setAlpha(layer as GraphicsLayerProperties)
  }

  fun setAlpha(view: GraphicsLayerProperties) {
    view.setAlpha(alpha.value.toFloat())
  }
}
