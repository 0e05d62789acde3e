/*
 * Draws the captured item at the canvas origin, sized by dstSize's current value.
 */
package app.ui

public class ImageDrawLambda(
    private val imageBitmap: Item4, private val dstSize: Dimension
) : LambdaBase<Unit>(arity = 1), Function1<Canvas2, Unit> {

    override fun invoke(canvas: Canvas2) {
        canvas.drawItem(imageBitmap, 0, 0, dstSize.getValue())
    }
}
