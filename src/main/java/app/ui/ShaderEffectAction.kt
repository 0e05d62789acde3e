/*
 * Applies blur-like settings to a graphics layer: both radii become pixels, the given brush or a
 * default is applied, and clipping is set.
 */
package app.ui

public class ShaderEffectAction(
  private val radiusX: Float,
  private val radiusY: Float,
  private val tileMode: Int,
  private val contentPaddingValues: ArrangementSpec?,
  private val clip: Boolean,
) : SingleArgFunction<GraphicsLayerProperties, Unit> {

  override fun invoke(graphicsLayer: GraphicsLayerProperties) {
    val pxX = radiusX.let { graphicsLayer.toPx(it) }
    val pxY = radiusY.let { graphicsLayer.toPx(it) }
    // If either radius is zero or negative, any existing effect is cleared; e.g. radii of 4 and 0
    // give null.
    graphicsLayer.renderEffect = if (pxX > 0 && pxY > 0) PointFactory.create(pxX, pxY, tileMode) else null
    graphicsLayer.brush = contentPaddingValues ?: Builder.getDefault()
    graphicsLayer.clip = clip
  }
}
