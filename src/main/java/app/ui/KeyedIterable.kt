/*
 * Presents a MarkupNode at a position in a GroupSource as an Input that can also be iterated over
 * its children. The value is read from owner, and the text and key come from node.
 */
package app.ui

class KeyedIterable(
    val source: GroupSource,
    val index: Int,
    val node: MarkupNode,
    val owner: ValueStore
) : Input, Iterable<Input>, Marker12 {

    override val value: Any?
        get() = owner.get(source)

    /**
     * Always null, whatever value returns.
     */
    override val valueOrNull: Any?
        get() = null

    override val text: String
        get() = node.text

    override val childrenIterable: Iterable<Any?>
        get() = ChildrenIterable(source, index, node)

    override val key: Any? = node.key

    /**
     * Refers to this same object.
     */
    override val parentIterable: Iterable<Input> = this

    /**
     * A null item list counts as empty.
     */
    override fun isEmpty(): Boolean {
        val list = node.items
        return list == null || list.isEmpty()
    }

    /**
     * Each call returns a new iterator over the same node.
     */
    override fun iterator(): Iterator<Input> {
        return ChildIterator(source, index, node, owner)
    }
}
