/*
 * Places an item on a canvas. Its position is the offset minus the item's measured size, packed
 * and passed with the constraints through the store's measure function.
 */
package app.ui

class ItemUpdater3(
    private val itemStore: AnimatedSizeNode,
    private val offsetX: Int,
    private val item: Item4,
    private val offsetY: Int,
    private val config: Constraints
) : LambdaBase<Unit>(1), SingleArgFunction<Canvas2, Unit> {

    override fun invoke(canvas: Canvas2) {
        draw(canvas)
    }

    fun draw(canvas: Canvas2) {
        val measure = itemStore.measureFn()
        val x = offsetX - item.measuredWidth()
        val y = offsetY - item.measuredHeight()

        // x goes into the high 32 bits and y into the low 32; for example x=3, y=5 gives
        // 0x0000000300000005. Masking y stops a negative y from overwriting x.
        val position = Position(
            Position.pack(
                (y.toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)
            )
        )

        val placed = measure.invoke(position, config.packed()).packedValue()
        with(canvas) { item.place(placed) }
    }
}
