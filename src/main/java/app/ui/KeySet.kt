/*
 * Mutable set view over a MapBacking: size, membership, clearing and single removal delegate to
 * the backing, while add and addAll always throw UnsupportedOperationException.
 */
package app.ui

public class KeySet<E>(
  private val backing: MapBacking<E, *>,
) : CountedSet<E>(), MutableSet<E>, ActionMarker {
  override val size: Int
    get() = backing.size

  override fun add(element: E): Boolean = throw UnsupportedOperationException()

  override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

  override fun clear() = backing.clear()

  override fun contains(element: E): Boolean = backing.containsKey(element)

  override fun isEmpty(): Boolean = backing.isEmpty()

  override fun iterator(): MutableIterator<E> = backing.valueSnapshot()

  override fun remove(element: E): Boolean = backing.removeItem(element)

  /**
   * checkMutable is called on the backing before the inherited CountedSet bulk removal runs;
   * retainAll below follows the same order.
   */
  override fun removeAll(elements: Collection<E>): Boolean {
    backing.checkMutable()
    return super.removeAll(elements)
  }

  override fun retainAll(elements: Collection<E>): Boolean {
    backing.checkMutable()
    return super.retainAll(elements)
  }
}
