/*
 * Gives callers a FixedList and a List in one object while every read goes to the wrapped list;
 * the reference is stored as is, so later changes to that list show through.
 */
package app.ui

/**
 * Read-only list view that forwards every query to the wrapped list.
 */
internal class ImmutableList2<E>(
    private val list: List<E>
) : FixedList<E>, List<E> {
    override val size: Int get() = list.size
    override fun isEmpty(): Boolean = list.isEmpty()
    override fun contains(element: E): Boolean = list.contains(element)
    override fun containsAll(elements: Collection<E>): Boolean = list.containsAll(elements)
    override fun get(index: Int): E = list[index]
    override fun indexOf(element: E): Int = list.indexOf(element)
    override fun lastIndexOf(element: E): Int = list.lastIndexOf(element)
    override fun iterator(): Iterator<E> = list.iterator()
    override fun listIterator(): ListIterator<E> = list.listIterator()
    override fun listIterator(index: Int): ListIterator<E> = list.listIterator(index)
    /**
     * Slicing wraps the wrapped list's own subList view, so the result stays a FixedList, and the
     * wrapped list raises any bounds errors.
     */
    override fun subList(fromIndex: Int, toIndex: Int): FixedList<E> =
        ImmutableList2(list.subList(fromIndex, toIndex))
    /**
     * Equality and hash defer to the wrapped list, so a wrapper equals a plain list with the same
     * elements.
     */
    override fun equals(other: Any?): Boolean = list == other
    override fun hashCode(): Int = list.hashCode()
    override fun toString(): String = list.toString()
}
