/*
 * Draws each item in list order at offset (0, 0), with the given Canvas2 as receiver.
 */
package app.ui

class ItemsDrawLambda3(
    @JvmField val items: List<Item4>
) : LambdaBase<Unit>(1), Function1<Canvas2, Unit> {

    override fun invoke(canvas: Canvas2) {
        for (i in 0 until items.size) {
            with(canvas) { items[i].draw(0, 0) }
        }
    }
}
