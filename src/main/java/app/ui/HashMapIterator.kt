/*
 * Iterates a TrieMap and fails fast when the map changes from outside, while keeping its traversal
 * path valid after its own removals and puts. next records the key it is about to return so that
 * remove can delete it. After remove or replaceValue changes the map, rehashEntry walks down from
 * the new root to rebuild the path to the upcoming key, and expectedModCount is then resynced.
 */
package app.ui

import java.util.ConcurrentModificationException

open class HashMapIterator<K, V, T>(map: TrieMap<K, V>, path: Array<ArrayMapIterator<K, V, T>>) : NodeIterator2<K, V, T>(map.root(), path), MutableIterator<T> {
	@JvmField
	val map: TrieMap<K, V> = map
	@JvmField
	var expectedModCount: Int = map.modCount
	@JvmField
	var lastKey: K? = null
	@JvmField
	var canRemove: Boolean = false
	
	/**
	 * Descends 5 hash bits per level. Past 30 shifted bits, the node's array is scanned linearly
	 * until the key matches. If the bit marks an entry stored in this node, the path stops at it;
	 * otherwise the child's slot is recorded and the method recurses one level deeper.
	 */
	private fun rehashEntry(hashCode: Int, root: TrieNode<*, *>, element: K?, index: Int) {
		val shiftedBits = 5 * index
		if (shiftedBits > 30) {
			this.path()[index].setArray(root.array(), root.array().size, 0)
			while (!(path()[index].nextKey() == element)) {
				this.path()[index].advance()
			}
			popPath(index)
		} else {
			val bitPosition = 1 shl SeedGenerator.bits(hashCode, shiftedBits)
			if (root.hasBit(bitPosition)) {
				val indexOfBit = root.indexOf(bitPosition)
				this.path()[index].setArray(root.array(), root.size() * 2, indexOfBit)
				popPath(index)
			} else {
				val dataIndex = root.dataIndex(bitPosition)
				val elementAt = root.childAt(dataIndex)
				this.path()[index].setArray(root.array(), root.size() * 2, dataIndex)
				rehashEntry(hashCode, elementAt, element, index + 1)
			}
		}
	}
	
	private fun checkModCount() {
		if (map.modCount != expectedModCount) {
			throw ConcurrentModificationException()
		}
	}
	
	private fun checkCanRemove() {
		if (!canRemove) {
			throw IllegalStateException()
		}
	}
	
	@Override
	override operator fun next(): T {
		checkModCount()
		lastKey = currentKey()
		canRemove = true
		return super.next()
	}
	
	@Override
	override fun remove() {
		checkCanRemove()
		if (hasNext()) {
			val currentKey = currentKey()
			(map as MutableMap<K?, V>).remove(lastKey)
			rehashEntry(currentKey?.hashCode() ?: 0, map.root(), currentKey, 0)
		} else {
			(map as MutableMap<K?, V>).remove(lastKey)
		}
		lastKey = null
		canRemove = false
		expectedModCount = map.modCount
	}
	
	/**
	 * An absent key is ignored, and expectedModCount is left unchanged.
	 */
	fun replaceValue(k: K, v: V) {
		if (!map.containsKey(k)) {
			return
		}
		if (hasNext()) {
			val keyToPut = currentKey()
			map.put(k, v)
			rehashEntry(keyToPut?.hashCode() ?: 0, map.root(), keyToPut, 0)
		} else {
			map.put(k, v)
		}
		expectedModCount = map.modCount
	}
}
