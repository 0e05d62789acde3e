/*
 * Draws item on the given canvas at origin 0,0, reading state's value afresh on every call.
 */
package app.ui

internal class DrawLambda(
    val item: Item4,
    val state: FloatStateHolder,
) : SingleArgFunction<Canvas2, Unit> {
    override fun invoke(canvas: Canvas2) {
        canvas.draw(item, 0, 0,
            state.getStateValue()
        )
    }
}
