/*
 * Records an item's start and end edges, as given by the orientation strategy, on a page slot as
 * one packed pair, then binds the item; null records 0 and 0.
 */
package app.ui

class BoundsUpdater(val slot: PageSlot, val strategy: OrientationStrategy) : SingleArgFunction<Item4?, Unit> {
    override fun invoke(p1: Item4?) {
        val primary: Int
        val secondary: Int
        if (p1 != null) {
            primary = strategy.startEdgeOf(p1)
            secondary = strategy.endEdgeOf(p1)
        } else {
            primary = 0
            secondary = 0
        }
        PageSlot.endEdge(slot, IntPair8.box(IntPair8.pack(primary, secondary)))
        PageSlot.bind(slot, p1)
    }
}
