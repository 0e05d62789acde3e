package app.ui

open class NodeTree
{
	val children: ListHolder<ChildNode> = ListHolder(arrayOfNulls<ChildNode>(16), 0)

	/** Work list used by [drainQueue] */
	val queue: Deque<NodeTree> = Deque(10)

	fun clearChildren()
	{
		children.clear()
	}

	open fun detachAll()
	{
		val content = children.content
		val size = children.size
		for(index in 0 until size) (content[index] as ChildNode).detachAll()
	}

	/** Returns true if any child handled the event. Every child is asked. */
	open fun reportAny(
		semantics: Input<InputChange>,
		systemClock: TargetContext,
		node: DispatchEvent,
		invalidateByTree: Boolean
	): Boolean
	{
		val content = children.content
		val size = children.size
		var result = false
		for(index in 0 until size)
		{
			if((content[index] as ChildNode).reportAny(
					semantics,
					systemClock,
					node,
					invalidateByTree,
				)
			) result = true
		}

		return result
	}

	/** Passes the event to every child, then drops the children with nothing pending. */
	open fun reportAnyNoScope(node: DispatchEvent): Boolean
	{
		val content = children.content
		val size = children.size
		var result = false
		for(index in 0 until size)
		{
			if((content[index] as ChildNode).reportAnyNoScope(node)) result = true
		}

		removeDetached(node)

		return result
	}

	/** Returns true if any child handled the event in this pass. Every child is asked. */
	open fun reportAnyDetached(
		semantics: Input<InputChange>,
		systemClock: TargetContext,
		node: DispatchEvent,
		invalidateByTree: Boolean
	): Boolean
	{
		val content = children.content
		val size = children.size
		var result = false
		for(index in 0 until size)
		{
			if((content[index] as ChildNode).reportAnyDetached(
					semantics,
					systemClock,
					node,
					invalidateByTree,
				)
			) result = true
		}

		return result
	}

	/** Passes [slotIndex] and [sink] down to every child. */
	open fun dispatchSlots(slotIndex: Long, sink: Deque<ChildNode>)
	{
		val content = children.content
		val size = children.size
		for(index in 0 until size) (content[index] as ChildNode).dispatchSlots(slotIndex, sink)
	}

	/** Walks the tree and removes and detaches every child whose key is [node]. */
	open fun drainQueue(node: ModifierNodeBase)
	{
		queue.clear()
		queue.push(this)

		while(queue.isNotEmpty())
		{
			val cur = queue.removeAt(queue.size - 1)

			var index = 0
			while(index < cur.children.size)
			{
				val child = cur.children.content[index] as ChildNode
				if(child.key == node)
				{
					cur.children.remove(child)
					child.detachAll()
					continue
				}
				queue.push(child)
				index++
			}
		}
	}

	open fun removeDetached(node: DispatchEvent)
	{
		for(index in children.size - 1 downTo 0)
		{
			val child = children.content[index] as ChildNode

			// A child with nothing pending is dropped
			if (child.pending.isEmpty()) children.removeAt(index)
		}
	}

	companion object
	{
		const val MAX_DEPTH = 8
	}
}
