package app.ui

/**
 * Places [item] at the origin of the given [Canvas2].
 */
@Stable
internal class DrawBlockFunction(private val item: Item4) : SingleArgFunction<Canvas2, Unit> {

    override fun invoke(canvas: Canvas2) {
        draw(canvas)
    }

    private fun draw(canvas: Canvas2) {
        with(canvas) { item.drawItem(0, 0) }
    }
}
