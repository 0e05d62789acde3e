/*
 * Keeps a set of elements in two parallel arrays, where slot i of hashes holds the hash stored for
 * the element in slot i of values, and only the first count slots are in use. Lookups go through
 * ArraySetHelper. A lookup returns a non-negative slot when the element is present; otherwise it
 * returns the bitwise complement of the slot where the element belongs. add inserts at that slot
 * and shifts later entries right, and removeAt shifts them left. Backing arrays grow to 4, then 8,
 * then by half again. They shrink when at most a third of them is used. A
 * ConcurrentModificationException is thrown when count changes during a resize or shift.
 */
package app.ui

import java.util.ConcurrentModificationException

class ArraySet<E>(initialCapacity: Int = 0) : MutableCollection<E>, MutableSet<E> {
    /**
     * Number of live entries; slots at or beyond count are spare capacity and are not read by
     * size, hashCode, equals or the iterator-free loops below.
     */
    @JvmField var count: Int = 0
    /**
     * Shares the empty array until the first allocation; a null element is stored with hash 0.
     */
    @JvmField var hashes: IntArray = ArrayUtils.EMPTY_INTS
    @JvmField var values: Array<Any?> = ArrayUtils.EMPTY_OBJECTS

    /**
     * Allocates only for a positive capacity, so new ArraySet() keeps the shared empty arrays
     * until the first add.
     */
    init {
        if (initialCapacity > 0) {
            ArraySetHelper.allocArrays(this, initialCapacity)
        }
    }

    /**
     * Goes through addAllFrom, which copies the other set's arrays wholesale because this set is
     * still empty here.
     */
    constructor(other: ArraySet<out E>?) : this(0) {
        if (other != null) {
            addAllFrom(other)
        }
    }

    constructor(elements: Collection<E>?) : this(0) {
        if (elements != null) {
            addAll(elements)
        }
    }

    /**
     * Each element goes through add, so repeated elements in the array are kept once.
     */
    constructor(os: Array<E>?) : this(0) {
        if (os != null) {
            val iterator = ArrayIterators.iteratorOf(os)
            while (iterator.hasNext()) {
                val it = iterator.next()
                add(it)
            }
        }
    }

    override val size: Int
        get() = count

    override fun iterator(): MutableIterator<E> {
        return IntDelegateReader(this)
    }

    override fun add(o: E): Boolean {
        val n = count
        val index: Int
        var hash: Int
        if (o == null) {
            hash = 0
            index = ArraySetHelper.indexOfNull(this)
        } else {
            hash = o.hashCode()
            index = ArraySetHelper.indexOf(this, o, hash)
        }
        // A non-negative index means an equal element is already stored, so the set is left
        // unchanged.
        if (index >= 0) {
            return false
        }
        // Turns the complemented result back into the insertion slot, e.g. -3 becomes 2.
        val index2 = index.inv()
        if (n >= hashes.size) {
            // Growth example: n = 3 gives 4 slots, n = 5 gives 8, n = 8 gives 12 and n = 12 gives
            // 18.
            val n2 = if (n >= 8) {
                n + (n shr 1)
            } else if (n >= 4) {
                8
            } else {
                4
            }
            val ohashes = hashes
            val ovalues = values
            ArraySetHelper.allocArrays(this, n2)
            // The old arrays are kept so their contents can be copied over after allocArrays
            // replaces the fields; a changed count means the set was modified meanwhile.
            if (n != count) {
                throw ConcurrentModificationException()
            }
            if (hashes.isNotEmpty()) {
                ohashes.copyInto(hashes, 0, 0, ohashes.size)
                ovalues.copyInto(values, 0, 0, ovalues.size)
            }
        }
        // Opens the insertion slot by moving entries index2 to n-1 up by one, e.g. n = 5 and
        // index2 = 2 move slots 2 to 4 into 3 to 5.
        if (index2 < n) {
            hashes.copyInto(hashes, index2 + 1, index2, n)
            values.copyInto(values, index2 + 1, index2, n)
        }
        if (n != count || index2 >= hashes.size) {
            throw ConcurrentModificationException()
        }
        hashes[index2] = hash
        values[index2] = o
        count = n + 1
        return true
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // Reserves room as if no incoming element were a duplicate; the result is true if at least
        // one add changed the set.
        ensureCapacity(count + elements.size)
        var added = false
        for (value in elements) {
            added = added or add(value)
        }
        return added
    }

    override fun clear() {
        // Drops both arrays back to the shared empty ones instead of nulling each slot, so
        // capacity is released as well.
        if (count != 0) {
            hashes = ArrayUtils.EMPTY_INTS
            values = ArrayUtils.EMPTY_OBJECTS
            count = 0
        }
        if (count != 0) {
            throw ConcurrentModificationException()
        }
    }

    override fun contains(element: E): Boolean {
        return indexOf(element) >= 0
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        val it: Iterator<E> = elements.iterator()
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false
            }
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equal to any Set of the same size that contains every element of this one; the sizes
        // matching makes the one-way check sufficient.
        if (other !is Set<*>) {
            return false
        }
        if (size != (other as Set<Any?>).size) {
            return false
        }
        try {
            var i = 0
            val N = this.count
            while (i < N) {
                if (!other.contains(valueAt(i))) {
                    return false
                }
                i++
            }
            return true
        } catch (ignored: NullPointerException) {
            return false
        } catch (ignored2: ClassCastException) {
            return false
        }

    }

    /**
     * Sums the stored hashes, which are element hash codes with 0 for null, so the result is
     * independent of order and wraps on overflow.
     */
    override fun hashCode(): Int {
        val hashes2 = hashes
        var result = 0
        var i = 0
        val N = count
        while (i < N) {
            result += hashes2[i]
            i++
        }
        return result
    }

    override fun isEmpty(): Boolean {
        return count <= 0
    }

    override fun remove(element: E): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        var removed = false
        for (value in elements) {
            removed = removed or remove(value)
        }
        return removed
    }

    /**
     * Walks from the last slot down so that the left shift done by removeAt never moves an
     * unvisited entry below i.
     */
    override fun retainAll(elements: Collection<E>): Boolean {
        val n = count
        var changed = false
        var i = n - 1
        while (-1 < i) {
            if (!ListUtils3.containsItem(elements, values[i])) {
                removeAt(i)
                changed = true
            }
            i--
        }
        return changed
    }

    fun toArray(): Array<Any?> {
        return values.copyOfRange(0, count)
    }

    /**
     * Fills the array returned by ToArrayUtil.resize with the first count values.
     */
    fun <T> toArray(array: Array<T>): Array<T> {
        val result = ToArrayUtil.resize(array, count)
        @Suppress("UNCHECKED_CAST")
        (values as Array<T>).copyInto(result, 0, 0, count)
        return result
    }

    override fun toString(): String {
        if (isEmpty()) {
            return CacheUtils.decodeWithOffset(
                "",
                (RandomSource2.seed() xor 29590).toShort(),
                (RandomSource2.seed() xor 21768).toShort()
            )
        }
        // Sizes the buffer at 14 characters per element, e.g. 140 for 10 elements.
        val buffer = StringBuilder(count * 14)
        buffer.append('{')
        val N = count
        for (i in 0..<N) {
            if (i > 0) {
                buffer.append(
                    ZipEntryVerifier.decryptWithOffset(
                        "",
                        (RandomSource2.seed() xor 27704).toShort(),
                        (RandomSource2.seed() xor 1131).toShort()
                    )
                )
            }
            val value: Any? = valueAt(i)
            // An element that is this set itself is not appended, since appending it would call
            // this toString again without end; the text built below is appended instead.
            if (value !== this) {
                buffer.append(value)
            } else {
                // Shifts every character of the encoded text back by its position-based offset
                val offset = (RandomSource2.seed() xor 12561).toShort()
                val codes = IntArray("".length)
                val scanner = CharScanner("")
                var pos = 0
                while (scanner.hasNext()) {
                    val ch = scanner.nextChar()
                    val codec = CharCodec.forChar(ch)
                    codes[pos] = codec.fromIndex(codec.toIndex(ch) - (offset + offset + pos))
                    pos++
                }
                buffer.append(String(codes, 0, pos))
            }
        }
        buffer.append('}')
        return buffer.toString()
    }

    fun valueAt(index: Int): E {
        return values[index] as E
    }

    /**
     * A lone element empties the set through clear. Otherwise the entries are shifted left in
     * place, unless the backing array is longer than 8 and fewer than a third of it is used. In
     * that case smaller arrays are allocated, e.g. capacity 30 and count 9 give 9 + 4 = 13 slots.
     */
    fun removeAt(index: Int): E {
        val oldSize = count
        val old = values[index]
        if (oldSize <= 1) {
            clear()
            return old as E
        }
        val nextSize = oldSize - 1
        if (hashes.size <= 8 || count >= hashes.size / 3) {
            if (index < nextSize) {
                hashes.copyInto(hashes, index, index + 1, oldSize)
                values.copyInto(values, index, index + 1, oldSize)
            }
            // Clears the vacated last slot so the array does not keep holding the removed element.
            values[nextSize] = null
        } else {
            val n = if (count > 8) count + (count shr 1) else 8
            val ohashes = hashes
            val ovalues = values
            ArraySetHelper.allocArrays(this, n)
            // Copies the entries before and after the removed slot into the new arrays, skipping
            // that slot.
            if (index > 0) {
                ohashes.copyInto(hashes, 0, 0, index)
                ovalues.copyInto(values, 0, 0, index)
            }
            if (index < nextSize) {
                ohashes.copyInto(hashes, index, index + 1, oldSize)
                ovalues.copyInto(values, index, index + 1, oldSize)
            }
        }
        if (oldSize != count) {
            throw ConcurrentModificationException()
        }
        count = nextSize
        return old as E
    }

    /**
     * Returns a slot of at least zero when present, otherwise a negative value as described for
     * add.
     */
    fun indexOf(key: Any?): Int {
        if (key == null) {
            return ArraySetHelper.indexOfNull(this)
        }
        return ArraySetHelper.indexOf(this, key, key.hashCode())
    }

    /**
     * Reports whether any element of the given set was removed, by comparing the size before and
     * after.
     */
    fun removeAllOf(array: ArraySet<out E>): Boolean {
        val otherSize = array.count
        val prevSize = count
        for (i in 0..<otherSize) {
            val elem = array.valueAt(i)
            remove(elem)
        }
        return prevSize != count
    }

    /**
     * Only grows; the first count entries are copied into the new arrays, and a capacity already
     * large enough is left untouched.
     */
    fun ensureCapacity(minimumCapacity: Int) {
        val oldSize = count
        if (hashes.size < minimumCapacity) {
            val ohashes = hashes
            val ovalues = values
            ArraySetHelper.allocArrays(this, minimumCapacity)
            if (count > 0) {
                ohashes.copyInto(hashes, 0, 0, count)
                ovalues.copyInto(values, 0, 0, count)
            }
        }
        if (count != oldSize) {
            throw ConcurrentModificationException()
        }
    }

    fun addAllFrom(array: ArraySet<out E>) {
        val N = array.count
        ensureCapacity(count + N)
        // An empty target can take the other set's hashes and values in their existing order
        // without lookups, because they already form a valid set.
        if (this.count == 0) {
            if (N > 0) {
                array.hashes.copyInto(hashes, 0, 0, N)
                array.values.copyInto(values, 0, 0, N)
                if (count != 0) {
                    throw ConcurrentModificationException()
                }
                count = N
            }
        } else {
            // A non-empty target adds each element through add, so entries already present are
            // skipped.
            var i = 0
            while (i < N) {
                add(array.valueAt(i))
                i++
            }
        }
    }
}
