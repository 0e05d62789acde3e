/*
 * Single-argument function that accepts each element and does nothing with it.
 */
package app.ui

object NoOpConsumer9 : LambdaBase(1), SingleArgFunction<Element, Unit> {
    override fun invoke(p1: Element) {
        consume(p1)
    }

    fun consume(element: Element) { }
}
