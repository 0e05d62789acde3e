/*
 * Draws item onto the given canvas at offset (0, 0), with a border width derived from width and
 * enabled.
 */
package app.ui

class BorderOffsetDrawer(
    val width: ValueProvider3<Int>,
    val enabled: Boolean,
    val item: Item4,
) : LambdaBase(1), SingleArgFunction<Canvas2, Unit> {
    override fun invoke(canvas: Canvas2) {
        // Width 3 gives 8f when enabled and 3f otherwise.
        val borderWidth = width.value.toFloat() + if (enabled) 5f else 0f
        canvas.drawOffset(item, 0, 0, borderWidth)
    }
}
