/*
 * A callable singleton that writes a float into a style's stroke width.
 */
package app.ui

object FloatSetter : Function2<StrokeStyle, Float, Unit> {
  override fun invoke(style: StrokeStyle, width: Float) {
    style.strokeWidth = width
  }
}
