/*
 * Iterates the elements of a MapOwner through its map and fails fast with
 * ConcurrentModificationException when the map's modCount no longer matches the value captured at
 * creation or after this iterator's own remove; remove is allowed at most once after each next.
 */
package app.ui

import java.util.ConcurrentModificationException

/**
 * A [MutableIterator] over the elements of a [MapOwner].
 */
internal class CollectionIterator<E>(@JvmField val owner: MapOwner<E>) : MapIterator<E>(owner.startIndex(), owner.map()), MutableIterator<E> {
  private var expectedModCount = owner.map().modCount()
  private var lastReturned: E? = null
  private var canRemove = false

  private fun checkForComodification() {
    if (owner.map().modCount() != expectedModCount)
      throw ConcurrentModificationException()
  }

  private fun checkCanRemove() {
    if (!canRemove) throw IllegalStateException()
  }

  @Suppress("UNCHECKED_CAST")
  override fun next(): E {
    checkForComodification()
    lastReturned = super.next() as E
    canRemove = true
    return lastReturned as E
  }

  @Suppress("UNCHECKED_CAST")
  override fun remove() {
    checkCanRemove()
    (owner as MutableCollection<E>).remove(lastReturned)
    lastReturned = null
    canRemove = false
    // Adopts the count this removal changed, so the next call to next does not throw for it.
    expectedModCount = owner.map().modCount()
    // Steps the shared index back one so the following next accounts for the element just removed.
    --index
  }
}
