/*
 * Function object that accepts an Element and does nothing with it.
 */
package app.ui

object UnitConsumer2 : Function1<Element, Unit> {
    fun consume(value: Element) {
    }

    override fun invoke(value: Element) {
        consume(value)
    }
}
