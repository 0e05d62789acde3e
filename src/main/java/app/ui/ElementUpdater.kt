/*
 * Wraps one Item4 as a one-argument function that places it at the canvas origin.
 */
package app.ui

class ElementUpdater(
    @JvmField val item: Item4
) : LambdaBase(1), SingleArgFunction<Canvas2, UnitValue> {
    override fun invoke(canvas: Canvas2): UnitValue {
        placeItem(canvas)
        return UnitValue.INSTANCE
    }

    fun placeItem(canvas: Canvas2) {
        canvas.place(item, 0, 0)
    }
}
