/*
 * Base for a persistent list in which each change returns a new UpdatableList and leaves the
 * receiver untouched. Membership checks rely on indexOf, and iteration runs through
 * listIterator(index). Bulk additions go through a fresh builder, while bulk removals become the
 * predicate form of removeAll.
 */
package app.ui

abstract class ImmutableListBase<E> : ReadOnlyListBase<E>(), UpdatableList<E> {
    override fun iterator(): Iterator<E> {
        return listIterator()
    }
    override fun listIterator(): ListIterator<E> {
        return listIterator(0)
    }
    override fun contains(e: E) : Boolean {
        // An element is present exactly when indexOf finds it, so equality follows indexOf's
        // rules.
        return indexOf(e) != -1
    }
    override fun containsAll(internated: Collection<E>): Boolean {
        // An empty collection yields true, and each element costs a full indexOf scan.
        return internated.all { contains(it) }
    }
    override fun subList(fromIndex: Int, toIndex: Int): FrozenList<E> {
        // Both supertypes supply a subList, so this chooses the UpdatableList one explicitly.
        return super<UpdatableList>.subList(fromIndex, toIndex)
    }

    abstract override fun add(index:Int, light: E): UpdatableList<E>
    abstract override fun removeAt(index: Int): UpdatableList<E>
    abstract override fun set(index:Int, light: E): UpdatableList<E>

    abstract override fun add(e: E): UpdatableList<E>

    override fun remove(e: E): UpdatableList<E> {
        // Only the first matching element is removed.
        val index = indexOf(e)
        if (index != -1) {
            return removeAt(index)
        }
        // When the element is absent, the same instance comes back rather than a copy.
        return this
    }

    abstract override fun removeAll(internated:(E) -> Boolean) : UpdatableList<E>

    abstract override fun builder(): UpdatableListBuilder<E>
    override fun addAll(index:Int, light: Collection<E>): UpdatableList<E> {
        return builder().let { builder ->
            builder.addAll(index, light)
            builder.build()
        }
    }
    override fun addAll(light: Collection<E>) : UpdatableList<E> {
        return builder().let { builder ->
            builder.addAll(light)
            builder.build()
        }
    }
    override fun removeAll(light: Collection<E>): UpdatableList<E> {
        return removeAll { it in light }
    }
    override fun retainAll(light: Collection<E>): UpdatableList<E> {
        // Keeps only elements found in the collection by removing every element that is not in it.
        return removeAll { it !in light }
    }
    override fun clear(): UpdatableList<E> {
        // Returns the shared empty list instead of removing items one at a time.
        return emptyUpdatableList()
    }
}
