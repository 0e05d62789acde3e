/*
 * Calls drawArc with size in pixels as stroke width and endpoints at half that width, top and
 * bottom.
 */
package app.ui

public class ArcDrawer(
    val size: Float,
    val color: Long,
) : Function1<ContentPosition, Unit> {
  override fun invoke(drawScope: ContentPosition) {
    val strokeWidth = drawScope.toPx(size)
    val start = offsetOf(drawScope.toPx(size) / 2, 0.0f)
    val end = offsetOf(drawScope.toPx(size) / 2, drawScope.size.height)
    drawScope.drawArc(color, start, end, strokeWidth)
  }
}
