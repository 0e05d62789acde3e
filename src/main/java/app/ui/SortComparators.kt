package app.ui

import java.util.Comparator

object SortComparators {
    private val comparator: Comparator<SortableItem> = app.ui.HashOrderComparator()

    fun comparator(): Comparator<SortableItem> = comparator
}
