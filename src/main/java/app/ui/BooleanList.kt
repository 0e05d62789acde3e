/*
 * Growable list of booleans backed by a BooleanArray whose capacity can exceed the logical size.
 * The initial size is the length of the array passed in, and the init block then grows storage to
 * at least 10 slots without changing that size. add writes past the current size after a capacity
 * check, and getArray copies out only the first size elements.
 */
package app.ui

internal class BooleanList(
    var data: BooleanArray
) : Frame3<BooleanArray>() {

    /**
     * Returns a fresh copy trimmed to the logical size, so slots reserved by growth never show up.
     */
    fun getArray() = data.copyOf(size())

    /**
     * Initialized before the init block runs, so it records the caller's array length and not the
     * grown capacity.
     */
    var size: Int = data.size
        private set

    init {
        ensureCapacity(10)
    }

    override fun backingArray(): BooleanArray = getArray()

    override fun ensureCapacity(minCapacity: Int) {
        val oldArray = data
        if (oldArray.size < minCapacity) {
            // Grows to the larger of the request and double the old length. For example, 3 slots
            // asked to hold 10 give max(10, 6) = 10.
            val newSize = maxOf(minCapacity, oldArray.size * 2)
            data = oldArray.copyOf(newSize)
        }
    }

    override fun size() = size

    fun add(value: Boolean) {
        ensureCapacity()
        val oldArray = data
        val oldSize = size()
        // Size is bumped before the write, so the new element lands at the old size index.
        size = oldSize + 1
        oldArray[oldSize] = value
    }
}
