/*
 * Presents a list of Item as a read-only List<Item> by forwarding every size, lookup, search,
 * iteration and sub-list call to the stored list. The constructor passes an empty input to
 * reportError. Equality and hash code depend only on the wrapped list, so two wrappers around
 * equal lists match.
 */
package app.ui

@ConcurrentModificationCacheable
class UnmodifiableList(list: List<out Item>) : AbstractConfig(), List<Item> {

    val list: List<Item>

    init {
        this.list = list
        // An empty list is handed to reportError, and construction goes on only if that call
        // returns.
        if (list.isEmpty()) reportError("")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A plain List with the same items compares unequal, because only another UnmodifiableList
        // can match.
        if (other !is UnmodifiableList) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override val size: Int
        get() {
            return list.size
        }

    override fun contains(element: Item): Boolean {
        return list.contains(element)
    }

    override fun containsAll(elements: Collection<Item>): Boolean {
        return list.containsAll(elements)
    }

    override fun isEmpty(): Boolean {
        return list.isEmpty()
    }

    override fun get(index: Int): Item {
        return list[index]
    }

    override fun indexOf(element: Item): Int {
        return list.indexOf(element)
    }

    override fun lastIndexOf(element: Item): Int {
        return list.lastIndexOf(element)
    }

    override fun iterator(): Iterator<Item> {
        return list.iterator()
    }

    override fun listIterator(): ListIterator<Item> {
        return list.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<Item> {
        return list.listIterator(index)
    }

    /**
     * The sub-list comes straight from the wrapped list and is not wrapped again in
     * UnmodifiableList.
     */
    override fun subList(fromIndex: Int, toIndex: Int): List<Item> {
        return list.subList(fromIndex, toIndex)
    }

    override fun toString(): String {
        return ("$list)")
    }

    companion object {
        const val ZERO = 0
    }

}
