/*
 * Calls bindTo(0, 0) on the held Capacity with the given Element as receiver.
 */
package app.ui

class SingleArgAction(private val anchor: Capacity) : Function1<Element, Unit> {
    override fun invoke(p1: Element) {
        with(p1) { anchor.bindTo(0, 0) }
    }
}
