/*
 * Keeps comparable nodes in an array-backed binary min-heap. Each node stores its owning heap and
 * its array index, which swap keeps current, so any node can be removed without a search. add
 * appends and sifts up, and removeAt fills the gap with the last node and sifts that node either
 * way. The wrappers lock the heap's monitor, and size is volatile so it can be read without the
 * lock.
 */
package app.ui

/**
 * Thread-safe binary min-heap. Elements implement HeapNode so that each one knows
 * its heap and its position, which allows removing any element in O(log n).
 */
class SortedHeap<T> where T : HeapNode, T : Comparable<T> {
    /**
     * Allocated lazily by ensureCapacity; slots at size and beyond hold null.
     */
    @JvmField var elements: Array<T?>? = null

    @Volatile @JvmField var `_size$volatile`: Int = 0
    fun size(): Int = `_size$volatile`
    fun isEmpty(): Boolean = size() == 0

    fun add(node: T) {
        // Takes no lock itself; addSync and addIf call it while holding the monitor. With debug
        // assertions on, a node that already has an owner is rejected.
        if (DebugMode.assertionsEnabled() && node.owner() != null) throw AssertionError()
        node.setOwner(this)
        ensureCapacity()
        elements!![size()] = node
        node.setIndex(size())
        setSize(size() + 1)
        siftUp(size() - 1)
    }

    fun addSync(node: T) = synchronized(this) { add(node) }

    /** Adds node if predicate on current head returns true. Atomic check-and-add. */
    fun addIf(node: T, predicate: (T?) -> Boolean): Boolean {
        synchronized(this) {
            return if (predicate(head())) {
                add(node)
                true
            } else false
        }
    }

    fun remove(node: T): Boolean {
        synchronized(this) {
            if (node.owner() == null) return false
            val idx = node.index
            if (DebugMode.assertionsEnabled() && idx < 0) throw AssertionError()
            removeAt(idx)
            return true
        }
    }

    /**
     * Reads slot 0 without locking; it is null while the heap is empty.
     */
    fun head(): T? = elements?.get(0)
    fun peek(): T? = synchronized(this) { head() }
    fun poll(): T? = synchronized(this) {
        if (size() > 0) removeAt(0) else null
    }

    /** Polls the head if predicate on it returns true. Atomic check-and-poll. */
    fun pollIf(predicate: (T?) -> Boolean): T? = synchronized(this) {
        val first = head() ?: return null
        if (predicate(first)) removeAt(0) else null
    }

    /** Returns first element matching predicate (unordered scan). Null if none. */
    fun find(predicate: (T?) -> Boolean): T? = synchronized(this) {
        // Scans in array order, so the match it finds need not be the smallest.
        for (i in 0 until size()) {
            val t = elements?.get(i)!!
            if (predicate(t)) return t
        }
        null
    }

    fun removeAt(index: Int): T {
        if (DebugMode.assertionsEnabled() && size() <= 0) throw AssertionError()
        val arr = elements!!
        // Shrinking first makes size() the index of the last node. For example, with 5 nodes,
        // removeAt(1) sets size to 4, swaps slots 1 and 4, and the removed node ends in slot 4.
        setSize(size() - 1)
        if (index < size()) {
            swap(index, size())
            val parent = (index - 1) / 2
            // The moved node came from elsewhere in the tree, so it may be smaller than its new
            // parent, which calls for siftUp, or larger than its children.
            if (index > 0 && arr[index]!!.compareTo(arr[parent]!!) < 0) {
                swap(index, parent)
                siftUp(parent)
            } else {
                siftDown(index)
            }
        }
        val removed = arr[size()]!!
        if (DebugMode.assertionsEnabled() && removed.owner() !== this) throw AssertionError()
        removed.setOwner(null)
        removed.setIndex(-1)
        // Clearing the slot keeps every slot past size null.
        arr[size()] = null
        return removed
    }

    private fun swap(i: Int, j: Int) {
        val arr = elements!!
        val t = arr[i]
        arr[i] = arr[j]
        arr[j] = t
        arr[i]!!.setIndex(i)
        arr[j]!!.setIndex(j)
    }

    private fun siftUp(index: Int) {
        var i = index
        val arr = elements!!
        while (i > 0) {
            val parent = (i - 1) / 2
            // Stops once the parent is not larger, so equal keys never swap.
            if (arr[parent]!!.compareTo(arr[i]!!) <= 0) break
            swap(i, parent)
            i = parent
        }
    }

    private fun siftDown(index: Int) {
        var i = index
        val arr = elements!!
        // Nodes at index size/2 and above are leaves; with size 5, only slots 0 and 1 have
        // children.
        val half = size() / 2
        while (i < half) {
            var minIdx = 2 * i + 1
            // Picks the smaller child, using the right child only if it exists.
            if (2 * i + 2 < size() && arr[2 * i + 2]!!.compareTo(arr[minIdx]!!) < 0) minIdx = 2 * i + 2
            if (arr[i]!!.compareTo(arr[minIdx]!!) <= 0) break
            swap(i, minIdx)
            i = minIdx
        }
    }

    private fun ensureCapacity() {
        if (elements == null) {
            @Suppress("UNCHECKED_CAST")
            elements = arrayOfNulls<HeapNode>(4) as Array<T?>
        } else if (size() >= elements!!.size) {
            // Doubles when full, so the fifth add grows the initial four slots to eight.
            elements = elements!!.copyOf(size() * 2)
        }
    }

    private fun setSize(newSize: Int) {
        `_size$volatile` = newSize
    }
}
