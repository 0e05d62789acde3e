/*
 * Callback that, on every run, reads the float provider again and sets that value as the alpha of
 * the layer properties it is given.
 */
package app.ui

internal class AlphaUpdater(
  private val value: ValueProvider3<Float>
) : LambdaBase(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    this.updateAlpha(p1 as GraphicsLayerProperties)
    return Unit
  }

  fun updateAlpha(properties: GraphicsLayerProperties) {
    properties.setAlpha((this.value.getValue() as Number).toFloat())
  }
}
