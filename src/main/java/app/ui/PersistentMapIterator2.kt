/*
 * Mutable iterator over a PersistentHashSet trie. next records the element it returns and allows
 * one remove. remove deletes that element through a mutable set view of the owner. It then
 * rebuilds the iteration path from the new root so iteration resumes at the element that was
 * current. A mod-count snapshot detects changes made outside this iterator.
 */
package app.ui

import java.util.ConcurrentModificationException

class PersistentMapIterator2<E> internal constructor(
	owner: PersistentHashSet<E>,
) : PersistentIteratorBase<E>(owner.root),
	MutableIterator<E> {

	private val owner: PersistentHashSet<E>
	/**
	 * Any change to the owner after this snapshot makes next throw unless the change came through
	 * remove.
	 */
	private var expectedModCount: Int = owner.modCount()
	private var canRemove = false
	private var lastReturned: E? = null

	override fun next(): E {
		checkModCount()
		return super.next().also {
			lastReturned = it
			canRemove = true
		}
	}

	private fun isLeafEmpty(node: TrieNode<*>): Boolean = node.size() == 0

	// Points the iteration path back at [value], level by level.
	private fun removeAtLevel(hashCode: Int, node: TrieNode<*>, value: E?, level: Int) {
		// When the node has size zero, the value is found by a linear search of its buffer.
		// Otherwise the slot comes from hash bits at shift level * 5.
		if (isLeafEmpty(node)) {
			val index = ArrayUtils2.indexOf(node.buffer(), value)
			ExtensionsKt.check(index != -1)
			path()[level].reset(node.buffer(), index)
			truncatePath(level)
		} else {
			val slot = node.slotOf(1 shl ArrayOpsKt.hashPart(hashCode, level * 5))
			path()[level].reset(node.buffer(), slot)
			val nextNode = node.buffer()[slot]
			// Descends only through child nodes; a plain entry ends the path at this level.
			if (nextNode is TrieNode<*>) {
				removeAtLevel(hashCode, nextNode, value, level + 1)
			} else {
				truncatePath(level)
			}
		}
	}

	private fun checkModCount() {
		if (this.owner.modCount() != this.expectedModCount) {
			throw ConcurrentModificationException()
		}
	}

	private fun checkCanRemove() {
		if (!canRemove) {
			throw IllegalStateException()
		}
	}

	override fun remove() {
		checkCanRemove()
		// The current value is read before the removal, because the removal changes the trie that
		// the old path points into.
		if (hasNext()) {
			val value: E = currentValue()
			MutableViews.asMutableSet(this.owner).remove(lastReturned)
			// A null value uses hash 0 to match how the path is searched.
			removeAtLevel(value?.hashCode() ?: 0, this.owner.root, value, 0)
		} else {
			MutableViews.asMutableSet(this.owner).remove(lastReturned)
		}
		lastReturned = null
		canRemove = false
		// Resyncs the snapshot so this iterator's own removal does not trigger
		// ConcurrentModificationException. Calling remove again before next throws
		// IllegalStateException.
		expectedModCount = this.owner.modCount()
	}

	init {
		this.owner = owner
	}
}
