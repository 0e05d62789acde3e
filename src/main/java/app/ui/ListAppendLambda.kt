/*
 * Draws every captured item onto the canvas in list order, passing 0, 0 and 0f.
 */
package app.ui

internal class ListAppendLambda(private val items: List<Item4>) : Function1<Canvas2, Unit> {
    override fun invoke(p1: Canvas2) {
        items.forEach { item -> p1.draw(item, 0, 0, 0f) }
    }
}
