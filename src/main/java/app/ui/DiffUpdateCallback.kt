/*
 * Applies a diff's insert, remove and change callbacks to a chain of child nodes, using node as a
 * cursor that each callback moves forward. Positions from the diff are shifted by offset before
 * indexing oldList and newList, and each event is reported to the listener held in diffState when
 * one exists. When trackAnimations is set, an inserted node is linked into the layout coordinator
 * chain and invalidated at once; otherwise it is only flagged. A removal unlinks a flagged node's
 * coordinator before the node is destroyed.
 */
package app.ui

public class DiffUpdateCallback(diffState: NodeData, node: BaseFilter, offset: Int, oldList: ListHolder<Node2>, newList: ListHolder<Node2>, trackAnimations: Boolean) : ScrollCallbacks {
    private val diffState: NodeData
    /**
     * Cursor holding the last node handled; remove and change act on its successor, which must
     * exist or the !! throws NullPointerException.
     */
    private var node: BaseFilter
    /**
     * Added to every diff position; for example, offset 2 and position 0 read items[2].
     */
    private var offset: Int
    private var oldList: ListHolder<Node2>
    private var newList: ListHolder<Node2>
    private var trackAnimations: Boolean
    init {
        this.diffState = diffState
        this.node = node
        this.offset = offset
        this.oldList = oldList
        this.newList = newList
        this.trackAnimations = trackAnimations
    }

    public fun getOldList(): ListHolder<Node2> = this.oldList
    public fun setOldList(oldList: ListHolder<Node2>) { this.oldList = oldList }

    public fun getNewList(): ListHolder<Node2> = this.newList
    public fun setNewList(newList: ListHolder<Node2>) { this.newList = newList }

    public fun getNode(): BaseFilter = this.node
    public fun setNode(node: BaseFilter) { this.node = node }

    public fun getOffset(): Int = this.offset
    public fun setOffset(offset: Int) { this.offset = offset }

    public fun getTrackAnimations(): Boolean = this.trackAnimations
    public fun setTrackAnimations(trackAnimations: Boolean) { this.trackAnimations = trackAnimations }

    override fun onInserted(position: Int) {
        var position = position
        // From here on, position is an absolute index into newList.items.
        position += this.offset
        val destroyer: BaseFilter = this.node
        // The new child is created after the previous cursor node and becomes the cursor, so the
        // next callback continues after it.
        this.node = NodeData.createChild(this.diffState, this.newList.items[position] as Node2, destroyer)
        val listener: ListenerFlow? = NodeData.getListener(this.diffState)
        listener?.nodeInserted(position, position, this.newList.items[position] as Node2, destroyer, this.node)
        if (this.trackAnimations) {
            // The coordinator of the node after the new one; the new node either shares it or
            // splices its own coordinator in before it.
            val next: BaseFilter = this.node.next()!!
            val next2: CollectorFlow = next.layoutNode()!!
            val parent: MeasuringNode? = NodeLookup.asMeasuringNode(this.node)
            if (parent != null) {
                // A measuring node gets its own coordinator, linked in before the child's one
                val controller: CollectorFlow = CollectableFlow(this.diffState.parseChildIndices(), parent)
                this.node.insert(controller)
                NodeData.hasPadding(this.diffState, this.node, controller)
                controller.setPrev(next2.prev())
                controller.setNext(next2)
                next2.setPrev(controller)
            } else {
                // A node that does not measure reuses the following node's coordinator instead of
                // getting one.
                this.node.insert(next2)
            }
            // After linking, the node is marked changed, committed and invalidated, and the early
            // return keeps setFlag below from running on this path.
            this.node.layoutChanged()
            this.node.commit()
            NodeInvalidation.invalidateInserted(this.node)
            return
        }
        this.node.setFlag(true)
    }

    public override fun onRemoved(position: Int, offset: Int) {
        // The node being removed is the cursor's successor; the cursor becomes whatever
        // destroyChild returns.
        val node: BaseFilter = this.node.next()!!
        val listener: ListenerFlow? = NodeData.getListener(this.diffState)
        if (listener != null) {
            // The offset parameter, not position, selects the removed old item, shifted by
            // this.offset.
            val offset_position: Int = this.offset + offset
            listener.nodeRemoved(offset, this.oldList.items[offset_position] as Node2, node)
        }
        // Only nodes carrying this flag bit have their layout coordinator unlinked from its
        // neighbours before destruction.
        val position_offset: Boolean = (FlagSet.or(2) and node.flags()) != 0
        if (position_offset) {
            val previous: CollectorFlow = node.layoutNode()!!
            val previous2: CollectorFlow? = previous.prev()
            val next: CollectorFlow = previous.next()!!
            if (previous2 != null) {
                previous2.setNext(next)
            }
            next.setPrev(previous2)
            NodeData.hasPadding(this.diffState, this.node, next)
        }
        this.node = NodeData.destroyChild(this.diffState, node)
    }

    override fun onChanged(oldStart: Int, oldEnd: Int) {
        // A change consumes the next node in the chain, so the cursor advances exactly one step.
        val node: BaseFilter = this.node.next()!!
        this.node = node
        val offset: Int = this.offset
        // For example, offset 2, oldStart 0 and oldEnd 1 compare old items[2] with new items[3].
        val offset_positionUpdate: Node2 = this.oldList.items[offset + oldStart] as Node2
        val node2: Node2 = this.newList.items[offset + oldEnd] as Node2
        // Unequal items update the existing node and report nodeUpdated; equal items leave the
        // node as it is and report nodeReused.
        if (offset_positionUpdate != node2) {
            NodeData.updateChild(this.diffState, offset_positionUpdate, node2, this.node)
            val listener: ListenerFlow? = NodeData.getListener(this.diffState)
            if (listener != null) {
                listener.nodeUpdated(this.offset + oldStart, this.offset + oldEnd, offset_positionUpdate, node2, this.node)
                return
            }
        } else {
            val listener: ListenerFlow? = NodeData.getListener(this.diffState)
            if (listener != null) {
                listener.nodeReused(this.offset + oldStart, this.offset + oldEnd, offset_positionUpdate, node2, this.node)
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItemIndex: Int = this.offset + oldItemPosition
        val newItemIndex: Int = this.offset + newItemPosition
        // A nonzero result from flatten counts as equal contents; zero returns false.
        return ModifierUtils2.flatten(this.oldList.items[oldItemIndex] as Node2, this.newList.items[newItemIndex] as Node2) != 0
    }
}
