/*
 * A one-argument lambda that binds the given canvas to anchor with zero packed ints and 0f.
 */
package app.ui

class BlockInvoker2(val anchor: Item4) : LambdaBase<Unit>(1), SingleArgFunction {
    override fun invoke(canvas: Any) = bindCanvas(canvas as Canvas2)

    fun bindCanvas(canvas: Canvas2) {
        canvas.bind(anchor, DefaultPackedInts.zero(), 0f)
    }
}
