/*
 * Wraps a semantics node with its config and tree, tells registered observers about changes, and
 * produces merged or plain snapshots of the node.
 */
package app.ui

class SelfieOwnerNode(
    val node: Item3,
    val config: SemanticsConfig,
    val nodeTree: NodeTree<Item3>,
) {
    val observers = ObserverList(2);

    fun mergedNode(): SemanticsSnapshot {
        return SemanticsUtils.merge(node, true);
    }

    fun notifyChanged(changed: SemanticsElement, event: SemanticsAccumulator) {
        val items = observers.items;
        val size = observers.size;
        // Only the first size entries of the backing items array are visited, and each must be a
        // SemanticsObserver or the cast throws.
        for (index in 0 until size) {
            val observer = items[index] as SemanticsObserver;
            observer.onSemanticsChanged(changed, event);
        }
    }

    fun childAt(index: Int): SemanticsElement {
        return nodeTree.childAt(index);
    }

    fun toSnapshot(): SemanticsSnapshot {
        // Each call returns a new snapshot with its own fresh SemanticsAccumulator.
        val snapshot = SemanticsSnapshot(config, false, node, SemanticsAccumulator());
        return snapshot;
    }

    companion object {
        const val MAX_DEPTH: Int = 8;
    }
}
