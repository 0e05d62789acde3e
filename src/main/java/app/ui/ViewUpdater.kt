/*
 * Draw callback that clears the canvas, then draws the stored shape with its paint.
 */
package app.ui

internal class ViewUpdater(private val shape: ShapeSpec, private val paint: PaintSpec) : Function1<Canvas4, Unit> {
    override fun invoke(p1: Canvas4) {
        p1.clear();
        p1.draw(shape, paint);
    }
}
