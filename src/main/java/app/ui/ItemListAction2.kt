package app.ui

import kotlin.jvm.internal.Lambda

class ItemListAction2(
    @JvmField val items: List<LayoutItem>,
) : Lambda<Unit>(1), (ChildSlot8) -> Unit {
    override fun invoke(p1: ChildSlot8) = placeItems(p1)

    /** Places the items side by side, each starting where the previous one ends. */
    fun placeItems(scope: ChildSlot8) {
        var position = 0
        for (item in items) {
            with(scope) { item.place(position, 0) }
            position += item.width
        }
    }
}
