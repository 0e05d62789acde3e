/*
 * Casts its one argument to Canvas2, then draws the stored block at 0 with no extra.
 */
package app.ui

internal class ChannelSendBlock(@JvmField val block: Item4) : LambdaBase(1), SingleArgFunction {
    override fun invoke(p1: Any?) {
        invoke(p1 as Canvas2)
    }

    fun invoke(canvas: Canvas2) {
        canvas.draw(block, 0, extra = null)
    }
}
