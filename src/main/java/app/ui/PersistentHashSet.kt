/*
 * Mutable set builder over a hash trie taken from a PersistentHashSet2. Each edit replaces root
 * with the node that the HashNode call returns and passes this builder along. count changes only
 * through updateCount, which also bumps modCount. toPersistent turns the current root back into a
 * PersistentHashSet2 and reuses the source when root is unchanged.
 */
package app.ui

class PersistentHashSet<E>(
    source: PersistentHashSet2<E>
) : AbstractMutableSet<E>(), PersistentSet<E> {

    private var source = source
    private var owner = DefaultFlags2()
    private var root: HashNode<E> = source.rootNode()
    private var count = source.size
    private var modCount = 0
    var currentOwner: DefaultFlags2 = owner
        get() = owner
        private set
    /**
     * Reads count, so a HashNode call that invokes updateCount changes size at once. add and
     * remove compare size before and after the call to detect a change.
     */
    override var size: Int = count
        get() = count
        private set
    var currentRoot: HashNode<E> = root
        get() = root
        private set
    var currentModCount: Int = 0
        get() = modCount
        private set

    override fun snapshot(): TranslationCollection<E> = toPersistent()

    override fun add(element: E): Boolean {
        val sizeBefore = size
        // A null element hashes as 0, and shift 0 starts at the top level of the trie.
        root = root.add(element?.hashCode() ?: 0, element, 0, this)
        return sizeBefore != size
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // The bulk path runs only for a PersistentHashSet2 or another builder, which is first
        // snapshotted through its own toPersistent. Any other collection falls back to adding one
        // element at a time.
        val ps2 = if (elements is PersistentHashSet2<E>) elements else (elements as? PersistentHashSet<E>)?.toPersistent()
        if (ps2 != null) {
            val spacing = Spacing()
            val sizeBefore = size
            val newRoot = root.addAll(ps2.rootNode(), 0, spacing, this)
            // spacing counts elements already present: size 5 plus 3 incoming with 1 duplicate
            // gives 7. When the size is equal, the old root and modCount are kept.
            val sizeAfter = sizeBefore + elements.size - spacing.value()
            if (sizeBefore != sizeAfter) {
                root = newRoot
                updateCount(sizeAfter)
            }
            return sizeBefore != size
        }
        return super.addAll(elements)
    }

    override fun clear() {
        // Always bumps modCount, even when the set is already empty.
        root = HashNode.EMPTY as HashNode<E>
        updateCount(0)
    }

    override fun contains(element: E): Boolean = root.contains(element?.hashCode() ?: 0, element, 0)

    override fun containsAll(elements: Collection<E>): Boolean = when (elements) {
        is PersistentHashSet2<E> -> root.containsAll(elements.rootNode(), 0)
        is PersistentHashSet<E> -> root.containsAll(elements.root, 0)
        else -> super.containsAll(elements)
    }

    override fun iterator(): MutableIterator<E> = PersistentMapIterator2(this)

    override fun remove(element: E): Boolean {
        val sizeBefore = size
        root = root.remove(element?.hashCode() ?: 0, element, 0, this)
        return sizeBefore != size
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        val ps2 = if (elements is PersistentHashSet2<E>) elements else (elements as? PersistentHashSet<E>)?.toPersistent()
        if (ps2 != null) {
            val spacing = Spacing()
            val sizeBefore = size
            val newRoot = root.removeAll(ps2.rootNode(), 0, spacing, this)
            // Here spacing counts removed elements, so 4 minus 2 matches gives 2. Reaching 0 swaps
            // in the shared EMPTY node through clear.
            val sizeAfter = sizeBefore - spacing.value()
            when {
                sizeAfter == 0 -> clear()
                sizeAfter != sizeBefore -> {
                    root = newRoot as HashNode<E>
                    updateCount(sizeAfter)
                }
            }
            return sizeBefore != size
        }
        return super.removeAll(elements)
    }

    fun updateCount(newCount: Int) {
        count = newCount
        modCount++
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val ps2 = if (elements is PersistentHashSet2<E>) elements else (elements as? PersistentHashSet<E>)?.toPersistent()
        if (ps2 != null) {
            val spacing = Spacing()
            val sizeBefore = size
            val newRoot = root.retainAll(ps2.rootNode(), 0, spacing, this)
            // For retainAll, spacing counts kept elements, so 5 elements with 2 in common leave
            // size 2.
            val sizeAfter = spacing.value()
            when {
                sizeAfter == 0 -> clear()
                sizeAfter != sizeBefore -> {
                    root = newRoot as HashNode<E>
                    updateCount(sizeAfter)
                }
            }
            return sizeBefore != size
        }
        return super.retainAll(elements)
    }

    @Suppress("UNCHECKED_CAST")
    override fun toPersistent(): PersistentHashSet2<E> {
        val node = root
        // An unchanged root returns the existing source. Otherwise a new set wraps root and
        // becomes the source, and owner is replaced, so later edits run under a fresh
        // DefaultFlags2 rather than the one in use when this snapshot was taken.
        val newContent = if (node !== source.rootNode()) PersistentHashSet2(node, size).also {
            source = it
            owner = DefaultFlags2()
        } else {
            source
        }
        source = newContent
        return newContent
    }

}
