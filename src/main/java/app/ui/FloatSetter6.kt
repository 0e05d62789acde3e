/*
 * Setter that writes the given float into a drawable's trimPathOffset.
 */
package app.ui

public object FloatSetter6 : BinaryFunction2<TrimPathDrawable, Float, Unit> {
  override fun invoke(drawSyntheticResource: TrimPathDrawable, value: Float) {
    drawSyntheticResource.trimPathOffset = value
  }
}
