/*
 * Narrows the CollectionView contract so that every mutating operation returns a
 * MutableListBuilder, which lets calls be chained, and build yields a TrackList.
 */
package app.ui

interface MutableListBuilder<E> : CollectionView<E> {

    override fun build(): TrackList<E>
    override fun addAll(elements: Collection<E>): MutableListBuilder<E>
    override fun remove(element: E): MutableListBuilder<E>
    override fun clear(): MutableListBuilder<E>
    override fun removeIf(predicate: Function1<E, Boolean>): MutableListBuilder<E>
    override fun removeAll(elements: Collection<E>): MutableListBuilder<E>
    override fun retainAll(elements: Collection<E>): MutableListBuilder<E>
    override fun add(element: E): MutableListBuilder<E>
}
