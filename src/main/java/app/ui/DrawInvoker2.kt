/*
 * Callable that draws its anchor at (0, 0) within the scope of the canvas it is given.
 */
package app.ui

class DrawInvoker2(private val anchor: Anchor2) : LambdaBase(1), SingleArgFunction<Canvas2, Unit> {
  override fun invoke(canvas: Canvas2) {
    with(canvas) { anchor.draw(0, 0) }
  }
}
