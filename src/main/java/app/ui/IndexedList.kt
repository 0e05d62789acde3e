package app.ui

/**
 * Read-only list whose [subList] is again an [IndexedList].
 */
interface IndexedList<E> : List<E>, CollectionView<E>, IndexedCollection {
    override fun subList(fromIndex: Int, toIndex: Int): IndexedList<E> = ListSlice(this, fromIndex, toIndex)
}
