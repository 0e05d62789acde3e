/*
 * Function object that forwards a Canvas2 with its stored items and placements to owner.process.
 */
package app.ui

class ColorMapper(@JvmField val owner: EventProcessor, @JvmField val items: List<Item>, @JvmField val states: Map<Item, PlacedBox>) : (Canvas2) -> Unit { override fun invoke(p1: Canvas2) { owner.process(p1, items, states) } }
