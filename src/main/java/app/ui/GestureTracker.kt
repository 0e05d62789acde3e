/*
 * Routes input events through a NodeTree and holds back tree changes that arrive while a dispatch
 * is running. dispatch sets the dispatching flag around the tree's apply and finish steps. While
 * the flag is set, queueNode, sort and flush only record pending work. dispatch replays that work
 * afterwards in a fixed order: queued nodes, then sort, then flush. updateNodes matches a list of
 * filters against a path in the tree, reusing existing entries and appending new ones. It records
 * those entries by time in pointerMap so they can optionally be pruned.
 */
package app.ui

class GestureTracker(private val context: Context3) {

    private val tree = NodeTree()

    /**
     * Filters queued during a dispatch; dispatch drains and clears this list once the dispatch has
     * finished.
     */
    private val pendingNodes = NodeVector<BaseFilter>()
    private var dispatchPending = false

    /**
     * Maps a time to the entries registered for it in the latest updateNodes call; each call
     * clears it first.
     */
    private val pointerMap = ItemSparseArray<NodeVector<NodeEntry>>(10)

    private var dispatching = false
    private var sortPending = false
    private var flushPending = false

    fun dispatch(node: InputEvent, force: Boolean = true): Boolean {
        val owner = node.owner()

        // A rejected event returns false at once and leaves the flags and all deferred work
        // untouched.
        if (!tree.checkDispatch(owner, context, node, force)) {
            return false
        }

        dispatching = true
        var result = tree.applyDispatch(owner, context, node, force)
        // finishDispatch is on the left of the OR, so it runs even when applyDispatch already
        // returned true.
        result = tree.finishDispatch(node) || result
        dispatching = false

        if (dispatchPending) {
            dispatchPending = false
            for (i in 0 until pendingNodes.size) {
                queueNode(pendingNodes[i])
            }
            pendingNodes.clear()
        }

        // Sort is replayed after the queued nodes, so the nodes just queued take part in it.
        if (sortPending) {
            sortPending = false
            sort()
        }

        if (flushPending) {
            flushPending = false
            flush()
        }

        return result
    }

    private fun queueNode(node: BaseFilter) {
        // Nodes arriving during a dispatch are handled once it has finished
        if (dispatching) {
            dispatchPending = true
            pendingNodes.add(node)
            return
        }
        tree.queueNode(node)
    }

    /**
     * Once the sort runs, it also clears the tree's nodes through flush.
     */
    fun sort() {
        if (dispatching) {
            sortPending = true
            return
        }
        tree.sortNodes()
        flush()
    }

    fun flush() {
        if (dispatching) {
            flushPending = true
            return
        }
        tree.clearNodes()
    }

    fun tree(): NodeTree = tree

    /**
     * Walks the valid filters as one descending path, starting at the tree root; each filter's
     * entry becomes the parent group for the next filter.
     */
    fun updateNodes(time: Long, nodes: List<BaseFilter>, prune: Boolean = false) {
        var currentGroup: NodeTree = tree
        var foundMatch = true
        pointerMap.clear()

        for (i in nodes.indices) {
            val node = nodes[i]
            if (node.isValid) {
                node.attach(ActionRunnable3(this, node))
                var entry: NodeEntry? = null
                // Matching stops at the first filter that has no equal entry under the current
                // group. For example, if the tree already holds A→B, the list [A, B, C] reuses A
                // and B and marks them used, then appends a new entry for C under B.
                if (foundMatch) {
                    val list = currentGroup.nodeList()
                    val items = list.items
                    val len = list.count()
                    var j = 0
                    while (j < len) {
                        val ex = items[j]
                        if (Objects2.equals(ex.node, node)) {
                            entry = ex
                            break
                        }
                        j++
                    }

                    if (entry == null) {
                        foundMatch = false
                    } else {
                        entry.markUsed()
                    }
                }

                if (entry == null) {
                    entry = NodeEntry(node)
                }
                val tracker = entry.tracker()
                tracker.setTime(time)

                // time is the same for the whole call, so every entry lands in a single list.
                val inList = pointerMap.get(time) ?: run {
                    val list = NodeVector<NodeEntry>()
                    pointerMap.put(time, list)
                    list
                }
                inList.add(entry)

                if (!foundMatch) {
                    currentGroup.nodeList().add(entry)
                }
                currentGroup = entry
            }
        }

        // Each occupied slot of pointerMap hands its time and entry list to the tree for removal.
        if (prune) {
            val keys = pointerMap.keys
            val values = pointerMap.values
            val used = pointerMap.used
            val lastGroup = used.size - 2

            for (i in 0..lastGroup) {
                var mask = used[i]
                // A group whose slots are all empty or deleted has every high bit set
                if ((((mask.inv() shl 7) and mask) and 0x8080808080808080uL.toLong()) != 0x8080808080808080uL.toLong()) {
                    // Only seven slots are read from the last group
                    val limit = 8 - ((i - lastGroup).inv() ushr 31)

                    // limit is 8 for earlier groups because (i - lastGroup).inv() is non-negative
                    // there. When i equals lastGroup, 0.inv() is -1, ushr 31 gives 1, and limit is
                    // 7.
                    for (j in 0 until limit) {
                        // A byte below 0x80 marks an occupied slot
                        if ((mask and 0xFFL) < 0x80L) {
                            // The slot index is the group times eight plus the byte position; for
                            // example, group 2, byte 3 gives slot 19.
                            val slot = (i shl 3) + j
                            @Suppress("UNCHECKED_CAST")
                            removeNodes(keys[slot], values[slot] as NodeVector<NodeEntry>)
                        }
                        // Shifting right by 8 moves the next slot's byte into the low position.
                        mask = mask shr 8
                    }
                    // Only the last group has a limit of 7, so the scan ends after it.
                    if (limit != 8) {
                        return
                    }
                }
            }
        }
    }

    private fun removeNodes(time: Long, nodes: NodeVector<NodeEntry>) {
        tree.removeNodes(time, nodes)
    }
}
