/*
 * Each iterator() call builds a new IndexedIterator2 over the wrapped node.
 */
package app.ui

internal class ChildIterable(private val node: NodeDescriptor) : Iterable<NodeDescriptor> {
    override fun iterator(): Iterator<NodeDescriptor> = IndexedIterator2(node)
}
