/*
 * Draws up to three Item4 layers onto a Canvas2 in a fixed order: an optional background placed
 * through BuilderUtils from x and y, then the overlay and the foreground at their stored
 * coordinates.
 */
package app.ui

internal class LayerDrawer(
	private val background: Item4?, private val overlay: Item4, private val offsetY: Int, private val overlayY: Int, private val foreground: Item4, private val overlayX: Int, private val foregroundY: Int, private val x: Int, private val y: Int
) : Function1<Canvas2, Unit> {
	override fun invoke(canvas: Canvas2) = this.drawLayers(canvas)

	private fun drawLayers(canvas: Canvas2) {
		val d = this.background
		// Only the background is skipped when null; the overlay and the foreground are always
		// drawn.
		if (d != null) {
			canvas.draw(d, BuilderUtils.offsetX(d, this.x, 2), BuilderUtils.offsetY(d, this.y, 2))
		}
		canvas.draw(this.overlay, this.offsetY, this.overlayY)
		canvas.draw(this.foreground, this.overlayX, this.foregroundY)
	}
}
