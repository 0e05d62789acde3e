/*
 * A mutable list view over a window of an array owned by a ListBuilder root, where offset marks
 * the window's start and count its length. Reads index straight into that array. Structural
 * changes are passed up the parent chain to the root. As each call returns, every view in the
 * chain updates its own count and modCount, so enclosing subList views keep the right size. Every
 * public operation except subList first compares modCount with the root's, so a change made by
 * another route makes the view throw ConcurrentModificationException.
 */
package app.ui

import java.io.InvalidObjectException
import java.io.NotSerializableException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.Arrays
import java.util.ConcurrentModificationException
import java.util.RandomAccess

/**
 * array is swapped for the root's after each insertion, because the root may then hold a different
 * array; offset stays fixed for the view's life, and count must match the number of root slots
 * this view covers.
 */
class ArrayWindowList<E>(
    var array: Array<E>,
    val offset: Int,
    var count: Int,
    val parent: ArrayWindowList<E>?,
    val root: ListBuilder<E>
) : AbstractMutableList<E>(), RandomAccess, Serializable {

    init {
        // The view starts in step with the root, so it stays usable until the root changes by a
        // route other than this view or its children.
        this.modCount = root.modCount
    }

    // Internal operations implementation

    /**
     * Inserts the specified new [elements] to this list at the specified [index].
     */
    private fun insertAt(index: Int, elements: Collection<E>, n: Int) {
        incrementModCount()
        // The index already includes offset, because callers add it, so it goes up the chain
        // unchanged as an absolute position in the root.
        parent?.insertAt(index, elements, n) ?: root.insertAt(index, elements, n)
        // The array is read again from the root because the insert may have moved the data to a
        // new array; without this, later reads here would see the old storage.
        this.array = root.array as Array<E>
        count += n
    }

    /**
     * Inserts the specified value to this list at the specified [index].
     */
    private fun insertElementAt(index: Int, value: E) {
        incrementModCount()
        parent?.insertElementAt(index, value) ?: root.insertElementAt(index, value)
        this.array = root.array as Array<E>
        count++
    }

    private fun removeElementAt(index: Int): E {
        incrementModCount()
        // This delegates upward like insertion, so each view in the chain drops its own count as
        // the call unwinds and a parent shrinks along with the child.
        val removed = if (parent != null) parent.removeElementAt(index) else root.removeElementAt(index)
        count--
        return removed
    }

    private fun removeAll(rangeOffset: Int, rangeLength: Int, elements: Collection<E>, predicate: Boolean): Int {
        // removeAll passes predicate false and retainAll passes true; the root decides which
        // elements between rangeOffset and rangeOffset + rangeLength go and returns how many it
        // took out.
        val removed = parent?.removeAll(rangeOffset, rangeLength, elements, predicate) ?: root.removeAll(rangeOffset, rangeLength, elements, predicate)
        // modCount moves only when something was removed, so a call that removes nothing does not
        // count as a modification.
        if (removed > 0) incrementModCount()
        count -= removed
        return removed
    }

    private fun removeSpan(rangeOffset: Int, rangeLength: Int) {
        if (rangeLength > 0) incrementModCount()
        parent?.removeSpan(rangeOffset, rangeLength) ?: root.removeSpan(rangeOffset, rangeLength)
        // The whole span is subtracted; for example, clear on a view with count 4 calls
        // removeSpan(offset, 4) and leaves count at 0.
        count -= rangeLength
    }

    // Internal utilities

    private fun incrementModCount() {
        modCount++
    }

    /**
     * Throws [ConcurrentModificationException] if the root builder was modified other than through this list.
     */
    private fun checkForComodification() {
        if (root.modCount != modCount) throw ConcurrentModificationException()
    }

    /**
     * Throws [UnsupportedOperationException] when the backing list is read-only.
     */
    private fun ensureMutable() {
        if (isBuilderReadOnly()) throw UnsupportedOperationException()
    }

    private fun isBuilderReadOnly(): Boolean = root.isReadOnly

    // Interface implementation for serializability

    private fun writeReplace(): Any {
        // A read-only builder is written out through CollectionSerialProxy with tag 0; a mutable
        // one cannot be serialized, and the method throws NotSerializableException instead.
        if (isBuilderReadOnly()) return CollectionSerialProxy(this, 0)
        val firstKey = (ReplaceKeySource.next() xor 0xffffba99L.toInt()).toShort()
        val stepKey = (ReplaceKeySource.next() xor 0xffffd782L.toInt()).toShort()
        // Builds the exception message from its encoded form
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            // Each code point is shifted by (i * stepKey) xor firstKey before it is encoded again,
            // so the shift depends on the code point's position.
            codes[i] = codec.encode(((i * stepKey) xor firstKey.toInt()) + decoded)
            i++
        }
        // Only the first i entries of codes, the ones actually filled, make up the message.
        throw NotSerializableException(String(codes, 0, i))
    }

    /**
     * This always throws, so an instance is never rebuilt straight from a stream.
     */
    private fun readObject(input: ObjectInputStream) {
        val key = (StreamKeySource.next() xor 0x1ae4).toShort()
        // Builds the exception message from its encoded form
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            codes[i] = codec.encode(key + key + key + i + decoded)
            i++
        }
        throw InvalidObjectException(String(codes, 0, i))
    }

    /* List implementation */

    override val size: Int
        get() {
            checkForComodification()
            return count
        }

    override fun get(index: Int): E {
        checkForComodification()
        IndexChecks.checkElementIndex(index, count)
        // The index is relative to the window; for example, with offset 3, index 1 reads array[4].
        return array[offset + index]
    }

    override fun set(index: Int, element: E): E {
        ensureMutable()
        checkForComodification()
        IndexChecks.checkElementIndex(index, count)
        // set is not a structural change, so count and modCount stay as they are and the value is
        // written straight into the shared array.
        return array[offset + index].also { array[offset + index] = element }
    }

    override fun add(element: E): Boolean {
        ensureMutable()
        checkForComodification()
        // Appending inserts at the window's end, offset + count, which in the root may come before
        // other elements that then shift right.
        insertElementAt(offset + count, element)
        return true
    }

    override fun add(index: Int, element: E) {
        ensureMutable()
        checkForComodification()
        IndexChecks.checkPositionIndex(index, count)
        insertElementAt(offset + index, element)
    }

    @IgnorableReturnValue
    override fun removeAt(index: Int): E {
        ensureMutable()
        checkForComodification()
        IndexChecks.checkElementIndex(index, count)
        return removeElementAt(offset + index)
    }

    override fun remove(element: E): Boolean {
        ensureMutable()
        checkForComodification()
        val index = indexOf(element)
        // Only the first match is removed; indexOf and removeAt each check for comodification
        // again.
        if (index >= 0) removeAt(index)
        return index >= 0
    }

    override fun clear() {
        ensureMutable()
        checkForComodification()
        removeSpan(offset, count)
    }

    override fun addAll(elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        val n = elements.size
        // An empty collection still goes through insertAt and bumps modCount, yet the method
        // returns false.
        insertAt(offset + count, elements, n)
        return n > 0
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        IndexChecks.checkPositionIndex(index, count)
        val n = elements.size
        insertAt(offset + index, elements, n)
        return n > 0
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        return removeAll(offset, count, elements, predicate = false) > 0
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        ensureMutable()
        checkForComodification()
        return removeAll(offset, count, elements, predicate = true) > 0
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        // No comodification check is made here; the child takes this view's current array and
        // shifted offset, with this view as parent, so changes through the child also update this
        // count.
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, count)
        return ArrayWindowList(
            array, offset + fromIndex, toIndex - fromIndex, /* parent = */
            this, root
        )
    }

    // Misc interface implementation

    override fun iterator(): MutableIterator<E> = listIterator(0)

    override fun listIterator(): MutableListIterator<E> = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<E> {
        checkForComodification()
        IndexChecks.checkPositionIndex(index, count)
        return CheckedListIterator(this, index)
    }

    override fun toArray(): Array<out Any?> {
        checkForComodification()
        // Only the window is copied; for example, offset 2 and count 3 copy array[2] through
        // array[4].
        return array.copyOfRange(offset, offset + count)
    }

    override fun <T> toArray(array: Array<T>): Array<T> {
        checkForComodification()
        // If the destination is too small, a new array of the destination's runtime class is made,
        // holding just the window.
        if (array.size < count) return Arrays.copyOfRange(
            this.array,
            offset,
            offset + count,
            array.javaClass
        )
        (this.array as Array<T>).copyInto(array, destinationOffset = 0, offset, offset + count)
        return nullTerminate(count, array)
    }

    private fun contentEquals(other: List<*>): Boolean {
        return array.contentEquals(offset, count, other)
    }

    override fun equals(other: Any?): Boolean {
        checkForComodification()
        // Any List with the same elements in the same order is equal, and hashCode covers the same
        // window, so equal lists hash alike.
        return other === this || other is List<*> && contentEquals(other)
    }

    override fun hashCode(): Int {
        checkForComodification()
        return array.contentHashCode(offset, count)
    }

    override fun toString(): String {
        checkForComodification()
        return array.contentToString(offset, count, this)
    }

    override fun indexOf(element: E): Int {
        checkForComodification()
        // The index returned is relative to the window, not to the root array.
        for (i in 0 until count) if (array[offset + i] == element) return i
        return -1
    }

    override fun lastIndexOf(element: E): Int {
        checkForComodification()
        for (i in count - 1 downTo 0) if (array[offset + i] == element) return i
        return -1
    }

    override fun isEmpty(): Boolean {
        checkForComodification()
        return count == 0
    }
}
