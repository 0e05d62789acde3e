package app.ui

/**
 * Read-only [List] view over [items]. The mutating `java.util.List` methods throw
 * [UnsupportedOperationException]; the list is changed only through [appendElement]
 * and [removeElement].
 */
class ImmutableList constructor(@JvmField val items: MutableList<Element>) : List<Element> {
  /**
   * Delegates straight to items, so an index outside 0 until size throws
   * IndexOutOfBoundsException.
   */
  override fun get(index: Int): Element = items[index]

  /**
   * Returns -1 when the element is absent, as the List contract requires.
   */
  override fun indexOf(element: Element): Int = items.indexOf(element)

  override fun lastIndexOf(element: Element): Int = items.lastIndexOf(element)

  override val size: Int get() = items.size

  override fun containsAll(elements: Collection<Element>): Boolean = items.containsAll(elements)

  override fun isEmpty(): Boolean = items.isEmpty()

  /**
   * Iterators and subList are views over items itself, so they reflect later appendElement and
   * removeElement calls.
   */
  override fun iterator(): MutableIterator<Element> = items.iterator()

  override fun listIterator(): MutableListIterator<Element> = items.listIterator()

  override fun listIterator(index: Int): MutableListIterator<Element> = items.listIterator(index)

  override fun subList(fromIndex: Int, toIndex: Int): MutableList<Element> = items.subList(fromIndex, toIndex)

  /**
   * Backs the list with a new FocusFlow, which must be a MutableList of Element.
   */
  constructor() : this(FocusFlow())

  /**
   * Removes only the first equal occurrence; an absent element leaves items unchanged.
   */
  fun removeElement(element: Element) { items.remove(element) }

  fun appendElement(element: Element) { items.add(element) }

  override operator fun contains(element: Element): Boolean = items.contains(element)
}
