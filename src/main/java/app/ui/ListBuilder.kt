/*
 * Implements a growable, array-backed mutable list that can be frozen. Elements sit in the first
 * length slots of array. Every public mutator calls checkIsMutable first, then delegates to
 * private helpers that shift slots, keep freed slots null and bump modCount. build marks the
 * builder read-only and returns it, or returns the shared EMPTY list when nothing was added. The
 * companion's access functions expose the private state and helpers to code outside the class.
 */
package app.ui

import java.io.NotSerializableException
import java.io.Serializable
import java.util.Arrays
import java.util.RandomAccess

/**
 * Creates a new list builder of size 0 with the specified initial capacity.
 *
 * @param initialCapacity the number of elements for which the capacity is allocated; 10 if omitted.
 */
class ListBuilder<E>(initialCapacity: Int = 10) : AbstractMutableList<E>(), RandomAccess, Serializable {
    /**
     * Backing storage; the removal helpers null every slot they free, so slots from length onward
     * hold no removed elements.
     */
    @Suppress("UNCHECKED_CAST")
    private var array: Array<E?> = arrayOfNulls<Any?>(initialCapacity) as Array<E?>
    /**
     * Number of live elements; insertGap grows the array first, so this never exceeds array.size.
     */
    private var length: Int = 0
    /**
     * Only build and EMPTY set this to true, and nothing sets it back, so a frozen builder rejects
     * every later mutation.
     */
    private var isReadOnly: Boolean = false

    /**
     * A second call to build throws because the first call froze the list; an empty builder yields
     * EMPTY rather than itself.
     */
    fun build(): kotlin.collections.List<E> {
        checkIsMutable()
        isReadOnly = true
        return if (length > 0) this else EMPTY
    }

    companion object {
        /**
         * A shared zero-capacity list that is read-only from creation, so any mutation on it
         * throws.
         */
        @JvmField
        val EMPTY: ListBuilder<Nothing> = ListBuilder<Nothing>(0).also { it.isReadOnly = true }

        // Static access to the builder's private state.
        @JvmStatic
        fun <E> accessFilterInPlace(
            builder: ListBuilder<E>, index: Int, n: Int, elements: Collection<E>, retain: Boolean,
        ): Int {
            return builder.filterInPlace(index, n, elements, retain)
        }

        @JvmStatic
        fun accessIsReadOnly(builder: ListBuilder<*>): Boolean = builder.isReadOnly

        @JvmStatic
        fun accessModCount(builder: ListBuilder<*>): Int = builder.modCount

        @JvmStatic
        fun <E> accessInsertElement(builder: ListBuilder<E>, index: Int, element: E) {
            builder.insertElement(index, element)
        }

        @JvmStatic
        fun <E> accessRemoveElementAt(builder: ListBuilder<E>, index: Int): E {
            return builder.removeElementAt(index)
        }

        @JvmStatic
        fun <E> accessInsertAll(builder: ListBuilder<E>, index: Int, elements: Collection<E>, n: Int) {
            builder.insertAll(index, elements, n)
        }

        @JvmStatic
        fun accessLength(builder: ListBuilder<*>): Int = builder.length

        /**
         * Returns the live backing array itself, not a copy; only its first accessLength slots are
         * elements.
         */
        @JvmStatic
        fun accessArray(builder: ListBuilder<*>): Array<*> = builder.array

        @JvmStatic
        fun accessDeleteRange(builder: ListBuilder<*>, index: Int, n: Int) {
            builder.deleteRange(index, n)
        }
    }

    /**
     * Closes an n-slot gap at index by shifting the tail left and nulling the last n slots. For
     * example, with length 5, index 1 and n 2, slots 3..4 move to 1..2, slots 3..4 are cleared,
     * and length becomes 3. Clearing zero slots leaves modCount unchanged.
     */
    private fun deleteRange(index: Int, n: Int) {
        if (n > 0) incrementModCount()
        array.copyInto(
            destination = array,
            destinationOffset = index,
            startIndex = index + n,
            endIndex = length
        )
        array.fill(null, length - n, length)
        length -= n
    }

    private fun ensureCapacity(minCapacity: Int) {
        // A negative minimum means length + n overflowed Int, which is reported as
        // OutOfMemoryError.
        if (minCapacity < 0) throw OutOfMemoryError() // overflow
        if (minCapacity > array.size) {
            // ListIndexes.newCapacity picks the new size from the old size and the minimum; copyOf
            // pads the added slots with null.
            val newSize: Int = ListIndexes.newCapacity(array.size, minCapacity)
            array = array.copyOf(newSize)
        }
    }

    private fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    private fun incrementModCount() {
        modCount++
    }

    private fun insertElement(index: Int, element: E) {
        incrementModCount()
        insertGap(index, 1)
        array[index] = element
    }

    /**
     * Opens n slots at index by moving the tail right; the opened slots keep stale values until
     * the caller overwrites them. For example, with length 3, index 1 and n 2, slots 1..2 move to
     * 3..4 and length becomes 5.
     */
    private fun insertGap(index: Int, n: Int) {
        ensureCapacity(length + n)
        array.copyInto(
            destination = array, destinationOffset = index + n,
            startIndex = index, endIndex = length
        )
        length += n
    }

    @Suppress("UNCHECKED_CAST")
    private fun filterInPlace(index: Int, n: Int, elements: Collection<E>, retain: Boolean): Int {
        var j = 0
        // j never passes i, so each kept element moves to the same slot or an earlier one and
        // order is preserved.
        for (i in 0 until n) if (elements.contains(array[index + i] as E) == retain) array[index + (j++)] = array[index + i]
        val removed = n - j
        array.copyInto(
            destination = array,
            destinationOffset = index + j,
            startIndex = index + n,
            endIndex = length
        )
        array.fill(null, length - removed, length)
        // modCount changes only when at least one element was removed.
        if (removed > 0) incrementModCount()
        length -= removed
        return removed
    }

    /**
     * Fills exactly n slots from the iterator, so elements must yield at least n items.
     */
    private fun insertAll(index: Int, elements: Collection<E>, n: Int) {
        // modCount is bumped even when n is 0.
        incrementModCount()
        insertGap(index, n)
        val iterator = elements.iterator()
        for (i in 0 until n) array[index + i] = iterator.next()
    }

    @Suppress("UNCHECKED_CAST")
    private fun removeElementAt(index: Int): E {
        incrementModCount()
        val old: E? = array[index]
        array.copyInto(
            destination = array,
            destinationOffset = index,
            startIndex = index + 1,
            endIndex = length
        )
        // Clears the vacated last slot so the array keeps no reference to the removed element.
        array[length - 1] = null
        length--
        return old as E
    }

    private fun contentEquals(other: kotlin.collections.List<*>): Boolean {
        // Compares only the first length slots; spare capacity never affects equality.
        return rangeContentEquals(array, 0, length, other)
    }

    // Returns the serial form of a read-only list; a mutable list cannot be serialized.
    @Throws(NotSerializableException::class)
    private fun serializationReplacement(): Any {
        // A read-only builder is replaced by a CollectionSerialForm built from this list and 0.
        if (isReadOnly) return CollectionSerialForm(this, 0)
        // A mutable builder throws NotSerializableException whose message is built by shifting
        // each code unit back by three times a TextKey-derived key plus the unit's position.
        val key = (TextKey.value() xor -7535).toShort()
        val codes = IntArray("".length)
        val reader = CodeUnitReader("")
        var count = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val shift = CharShift.forChar(c)
            codes[count] = shift.fromOffset(shift.toOffset(c) - (key + key + key + count))
            count++
        }
        throw NotSerializableException(String(codes, 0, count))
    }

    // ---------------------------- MutableList ----------------------------

    override fun add(element: E): Boolean {
        checkIsMutable()
        // Appending goes through insertElement at position length, which grows the array when it
        // is full.
        insertElement(length, element)
        return true
    }

    override fun add(index: Int, element: E) {
        checkIsMutable()
        ListIndexes.checkPositionIndex(index, length)
        insertElement(index, element)
    }

    override fun addAll(elements: Collection<E>): Boolean {
        checkIsMutable()
        // The size is read once, so insertAll fills exactly that many slots and the result is true
        // only when n > 0.
        val n: Int = elements.size
        insertAll(length, elements, n)
        return n > 0
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        checkIsMutable()
        ListIndexes.checkPositionIndex(index, length)
        val n: Int = elements.size
        insertAll(index, elements, n)
        return n > 0
    }

    override fun clear() {
        checkIsMutable()
        // Nulls every slot and leaves the capacity as it is.
        deleteRange(0, length)
    }

    @IgnorableReturnValue
    override fun removeAt(index: Int): E {
        checkIsMutable()
        ListIndexes.checkElementIndex(index, length)
        return removeElementAt(index)
    }

    override fun remove(element: E): Boolean {
        checkIsMutable()
        // Only the first occurrence is removed; removeAt repeats the mutability and index checks.
        val index: Int = indexOf(element)
        if (index >= 0) removeAt(index)
        return index >= 0
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        checkIsMutable()
        // Returns true only when filterInPlace removed at least one element.
        return filterInPlace(0, length, elements, false) > 0
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        checkIsMutable()
        return filterInPlace(0, length, elements, true) > 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(index: Int, element: E): E {
        // set replaces an element without bumping modCount; only changes in size count.
        checkIsMutable()
        ListIndexes.checkElementIndex(index, length)
        val old: E? = array[index]
        array[index] = element
        return old as E
    }

    override val size: Int get() = length

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        // Reads skip checkIsMutable, so get still works after build.
        ListIndexes.checkElementIndex(index, length)
        return array[index] as E
    }

    override fun equals(other: Any?): Boolean {
        // Equal to any List holding the same elements in the same order, whatever its class.
        return other === this || other is kotlin.collections.List<*> && contentEquals(other)
    }

    override fun hashCode(): Int {
        return rangeContentHashCode(array, 0, length)
    }

    override fun indexOf(element: E): Int {
        // Uses ==, so element equals decides a match and a null element matches a null slot.
        for (index in 0 until length) if (array[index] == element) return index
        return -1
    }

    override fun lastIndexOf(element: E): Int {
        for (index in length - 1 downTo 0) if (array[index] == element) return index
        return -1
    }

    override fun isEmpty(): Boolean {
        return length == 0
    }

    override fun iterator(): MutableIterator<E> {
        return listIterator(0)
    }

    override fun listIterator(): MutableListIterator<E> {
        return listIterator(0)
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
        ListIndexes.checkPositionIndex(index, length)
        return ListBuilderIterator(this, index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        ListIndexes.checkRangeIndexes(fromIndex, toIndex, length)
        // Passes the backing array itself with offset fromIndex and length toIndex - fromIndex;
        // for example, subList(2, 5) gives offset 2 and length 3.
        return ArrayWindowList<E>(array, fromIndex, toIndex - fromIndex, null, this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun toArray(): Array<Any?> {
        // Copies only the live slots, so spare capacity never appears in the result.
        return array.copyOfRange(0, length) as Array<Any?>
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> toArray(destination: Array<T>): Array<T> {
        // When destination is too small, a new array of its runtime type with exactly length slots
        // is returned and destination is left untouched.
        if (destination.size < length) {
            return Arrays.copyOfRange(array, 0, length, destination.javaClass)
        }
        (array as Array<T>).copyInto(destination, 0, 0, length)
        // Otherwise the elements are copied into destination itself, which terminateArray then
        // finishes using length.
        return terminateArray(length, destination)
    }

    override fun toString(): String {
        return rangeContentToString(array, 0, length, this)
    }
}
