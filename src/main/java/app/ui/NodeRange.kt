/*
 * Presents one group of a GroupTable as a tree node, reading its key, node, name and slot span
 * from the table's flat int array, five ints per group. Lookups by anchor or index path return new
 * views on the same table. Each view keeps the table version from when it was made.
 */
package app.ui

internal class NodeRange(
    val storage: GroupTable,
    val index: Int,
    val modCount: Int = storage.version
) : TreeGroup, Iterable<TreeGroup> {

    /**
     * A view goes stale once storage.version moves past the modCount captured at construction, so
     * iterator and getValue then fail.
     */
    private fun checkModCount() {
        if (storage.version != modCount) {
            GroupArrays.throwConcurrentModification()
        }
    }

    override fun iterator(): Iterator<TreeGroup> {
        checkModCount()
        val iter0 = storage.sourceInformationOf(index)
        // Without source information, the children lie after this group inside its size; a group
        // at 3 with size 4 gives bounds 4 and 7.
        return if (iter0 == null) RangeIterator(storage, index + 1, GroupArrays.groupSize(storage.groups, index) + index)
        else ChildIterator(storage, index, iter0, AnchoredPath(index))
    }

    override val key: Any
        get() = if (storage.groups[index * 5 + 1] and 0x20000000 != 0) {
            // Flag 0x20000000 in the second field marks an object key kept in slots; otherwise the
            // first field holds the key.
            storage.slots[GroupArrays.objectKeyIndex(storage.groups, index)]!!
        } else {
            storage.groups[index * 5]
        }

    override val isEmpty: Boolean
        get() = GroupArrays.groupSize(storage.groups, index) == 0

    override val slotsSize: Int
        get() {
            // The next sibling starts groupSize groups later. Its first slot, or the table's slot
            // count at the end, bounds this group, so starts 10 and 14 give 4.
            val nextGroup = index + numKeys
            val nextSlot = if (nextGroup < storage.groupsSize) storage.groups[nextGroup * 5 + 4] else storage.slotsSize
            return nextSlot - storage.groups[index * 5 + 4]
        }

    override val node: Any?
        get() = if (storage.groups[index * 5 + 1] and 0x40000000 != 0) {
            storage.slots[storage.groups[index * 5 + 4]]
        } else {
            null
        }

    override val data: Iterable<Any?>
        get() {
            val sourceInfo = storage.sourceInformationOf(index)
            return if (sourceInfo != null) SourceDataIterable(storage, index, sourceInfo)
            else DataIterable(storage, index)
        }

    override val children: Iterable<TreeGroup> get() = this

    override val numKeys: Int get() = GroupArrays.groupSize(storage.groups, index)

    override fun get(key: Any): TreeGroup? {
        if (key is GroupAnchor) {
            return childOf(this, key)
        }
        if (key is GroupIndexPath) {
            // Resolves the parent path recursively, then takes the child at that position; any
            // other key gives null.
            val parent = get(key.parentIdentity)
            if (parent != null) {
                return childAt(parent, key.index)
            }
        }
        return null
    }

    override fun getValue(): Any? {
        checkModCount()
        val reader = storage.openReader()
        try {
            return reader.anchor(index)
        } finally {
            reader.close()
        }
    }

    override fun getName(): String? {
        val groups = storage.groups
        if (groups[index * 5 + 1] and 0x10000000 != 0) {
            val value = storage.slots[GroupArrays.auxIndex(storage.groups, index)]
            return value as? String
        }
        return storage.sourceInformationOf(index)?.sourceInformation
    }

    companion object {
        fun childOf(range: NodeRange, token: GroupAnchor): TreeGroup? =
            if (!range.storage.ownsAnchor(token)) null else {
                val index = range.storage.anchorIndex(token)
                // Accepts indices from range.index up to but not including range.index plus the
                // group size, so the group itself matches too. The new view keeps the parent's
                // modCount.
                if (index < range.index || index - range.index >= GroupArrays.groupSize(
                        range.storage.groups,
                        range.index
                    )
                ) null else NodeRange(range.storage, index, range.modCount)
            }

        fun childAt(range: TreeGroup, index: Int): TreeGroup? =
            IterableOps.firstOrNull(IterableOps.drop(range.children, index)) as TreeGroup?
    }
}
