/*
 * A growable list of primitive ints built on IntList's elements array and size count; only the
 * first size slots hold live values. Additions go through ensureCapacity, which grows storage by
 * at least half its length. Removals shift later elements down with ArrayOps2.copyRange and then
 * shrink size. Bulk removals and retains loop over the single-element remove or removeAt. Bad
 * indexes end in Checks.throwIndexOutOfBounds.
 */
package app.ui

import app.pelrevex.ArrayOps2
import app.pelrevex.CharCodec
import app.ui.Checks
import app.ui.KeyTable
import app.ui.SeedGenerator2
import app.ui.SeedRegistry
import app.ui.SeedSource
import app.ui.SlotStore
import app.ui.StringCursor
import app.ui.StringDecoderB

@ClassMarker
class IntArrayList2(initialCapacity: Int = 16) : IntList(initialCapacity) {
    /**
     * Removes one occurrence for each entry in values, so a value listed twice removes up to two
     * copies. Returns true if size changed.
     */
    fun removeAllIn(values: IntArray): Boolean {
        val before = size
        var index = 0
        while (index < values.size) {
            remove(values[index])
            index++
        }
        return before != size
    }

    fun trimStorage() {
        if (size == 0) return
        ArrayOps2.fillInts(
            elements,
            size
        )
    }

    /**
     * Appends after making room and always returns true.
     */
    fun add(value: Int): Boolean {
        ensureCapacity(size + 1)
        // The post-increment writes into the old end slot before size grows.
        elements[size++] = value
        return true
    }

    fun addFromList(other: IntList) {
        addAllFromList(size, other)
    }

    fun removeValue(value: Int) {
        remove(value)
    }

    /**
     * Only indexes 0 until size are accepted, even when storage extends further. Returns the value
     * that was replaced.
     */
    fun setAt(index: Int, value: Int): Int {
        if (index < 0 || index >= size) {
            // Decodes the error message
            val seed = (SlotStore.slot1() xor 0x1dbb).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.of(code)
                // Each code point is lowered by twice the seed plus its position. For example,
                // seed 4 gives shifts of 8, 9 and 10 for the first three.
                codes[count] = codec.fromValue(codec.toValue(code) - (seed + seed + count))
                count++
            }
            Checks.throwIndexOutOfBounds(String(codes, 0, count))
        }
        val previous = elements[index]
        elements[index] = value
        return previous
    }

    fun clear() {
        // Only the count is reset; old values stay in elements until later additions overwrite
        // them.
        size = 0
    }

    /**
     * Removes the half-open range fromIndex until toIndex. Either bound may equal size, and a
     * reversed pair raises an illegal-state error.
     */
    fun removeRange(fromIndex: Int, toIndex: Int) {
        if (fromIndex < 0 || fromIndex > size || toIndex < 0 || toIndex > size) {
            Checks.throwIndexOutOfBounds(StringDecoderB.decodeWithOffset("", (SeedSource3.slot1() xor 6305).toShort(), (SeedSource3.slot1() xor 8093).toShort()))
        }
        if (toIndex < fromIndex) {
            Checks.throwIllegalState(StringDecoderD.decodeByLambda("", (SeedGenerator2.slot1() xor 0x5524).toShort(), (SeedGenerator2.slot1() xor 0x13b7).toShort()))
        }
        if (toIndex != fromIndex) {
            // When the range ends at size there is no tail to move, so only size shrinks. For
            // example, size 10 with range 7 to 10 leaves size 7.
            if (toIndex < size) {
                ArrayOps2.copyRange(
                    elements,
                    elements,
                    fromIndex,
                    toIndex,
                    size
                )
            }
            size -= toIndex - fromIndex
        }
    }

    fun ensureCapacity(minimumCapacity: Int) {
        if (elements.size < minimumCapacity) {
            // Capacity 16 needing 17 becomes 24, but a need of 40 goes straight to 40.
            val newSize = maxOf(minimumCapacity, elements.size * 3 / 2)
            elements = elements.copyOf(newSize)
        }
    }

    fun trimToSize(minimumCapacity: Int = size) {
        // Live values are never cut off. For example, size 5 with a request of 2 shrinks capacity
        // 16 down to 5.
        val targetCapacity = maxOf(minimumCapacity, size)
        if (elements.size > targetCapacity) {
            elements = elements.copyOf(targetCapacity)
        }
    }

    fun capacity(): Int {
        return elements.size
    }

    fun insertAll(index: Int, values: IntArray): Boolean {
        if (index < 0 || index > size) {
            Checks.throwIndexOutOfBounds("")
        }
        // The bounds check runs first, so a bad index throws even when values is empty.
        if (values.isEmpty()) return false
        ensureCapacity(size + values.size)
        // A middle insertion first moves the tail right by values.size to open a gap.
        if (index != size) {
            ArrayOps2.copyRange(
                elements,
                elements,
                index + values.size,
                index,
                size
            )
        }
        ArrayOps2.copyInts(
            values,
            elements,
            index,
            0,
            12
        )
        size += values.size
        return true
    }

    /**
     * Walks backward so that removeAt only shifts elements already checked. The linear search
     * costs size × values.size.
     */
    fun retainAllIn(values: IntArray): Boolean {
        val before = size
        var index = size - 1
        while (index >= 0) {
            val value = elements[index]
            var position = -1
            var valueIndex = 0
            while (valueIndex < values.size) {
                if (values[valueIndex] == value) {
                    position = valueIndex
                    break
                }
                valueIndex++
            }
            if (position < 0) {
                removeAt(index)
            }
            index--
        }
        return before != size
    }

    fun sortStorage() {
        if (size == 0) return
        ArrayOps2.sortInts(
            elements,
            size
        )
    }

    /**
     * Removes only the first match that indexOfValue finds, and returns false when the value is
     * absent.
     */
    fun remove(value: Int): Boolean {
        val index = indexOfValue(value)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    fun removeAt(index: Int): Int {
        if (index < 0 || index >= size) {
            // Decodes the error message
            val seed = (SeedRegistry.slot1() xor 0xffffe6f4.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.of(code)
                // Each code point is lowered by a KeyTable key, cycled by position, xored with the
                // seed plus that position.
                codes[count] = codec.fromValue(codec.toValue(code) - (KeyTable.keys!![count % KeyTable.keys!!.size] xor (seed + count)))
                count++
            }
            Checks.throwIndexOutOfBounds(String(codes, 0, count))
        }
        val removed = elements[index]
        // Removing the last element needs no shift.
        if (index != size - 1) {
            ArrayOps2.copyRange(
                elements,
                elements,
                index,
                index + 1,
                size
            )
        }
        size--
        return removed
    }

    /**
     * Works like removeAllIn but does not report whether anything changed.
     */
    fun removeEach(values: IntArray) {
        for (value in values) {
            remove(value)
        }
    }

    fun addAllArray(values: IntArray) {
        insertAll(size, values)
    }

    fun addValue(value: Int) {
        add(value)
    }

    /**
     * Reads other's backing array directly, up to its size, and removes one occurrence of each
     * value found there.
     */
    fun removeEachFrom(other: IntList) {
        val values = other.elements
        val count = other.size
        var index = 0
        while (index < count) {
            remove(values[index])
            index++
        }
    }

    /**
     * index may equal size, which appends.
     */
    fun insertAt(index: Int, value: Int) {
        if (index < 0 || index > size) {
            // Decodes the error message
            val seed = (SeedSource.slot1() xor 0xffff826c.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.of(code)
                // Here the shift is added rather than subtracted. For example, seed 6 gives shifts
                // of 6, 7 and 4 at positions 0, 1 and 2.
                codes[count] = codec.fromValue((seed.toInt() xor count) + codec.toValue(code))
                count++
            }
            Checks.throwIndexOutOfBounds(String(codes, 0, count))
        }
        // Capacity is ensured before the shift so the moved tail has a slot to land in.
        ensureCapacity(size + 1)
        if (index != size) {
            ArrayOps2.copyRange(
                elements,
                elements,
                index + 1,
                index,
                size
            )
        }
        elements[index] = value
        size++
    }

    /**
     * Removes one occurrence of each element of other, in other's order, and reports whether size
     * changed.
     */
    fun retainAllFrom(other: IntList): Boolean {
        val before = size
        val last = other.size - 1
        var index = 0
        while (index <= last) {
            remove(other.get(index))
            index++
        }
        return before != size
    }

    /**
     * Keeps only the elements that other contains, walking backward so that removals skip nothing.
     */
    fun retainAllIn(other: IntList): Boolean {
        val before = size
        var index = size - 1
        while (index >= 0) {
            if (!other.contains(elements[index])) {
                removeAt(index)
            }
            index -= 1
        }
        return before != size
    }

    /**
     * The tail moves right by other.size, then other's live values are copied into the gap. An
     * empty other returns false, but only after the bounds check has passed.
     */
    fun addAllFromList(index: Int, other: IntList): Boolean {
        if (index < 0 || index > size) {
            Checks.throwIndexOutOfBounds("")
        }
        val count = other.size
        if (count == 0) return false
        ensureCapacity(size + count)
        if (index != size) {
            ArrayOps2.copyRange(
                elements,
                elements,
                other.size + index,
                index,
                size
            )
        }
        ArrayOps2.copyRange(
            other.elements,
            elements,
            index,
            0,
            other.size
        )
        size += other.size
        return true
    }

    /**
     * Appends by inserting at the current size.
     */
    fun addAllList(other: IntList): Boolean {
        return addAllFromList(size, other)
    }

    /**
     * Appends the array through insertAll at the current size.
     */
    fun addAllArrayAt(values: IntArray): Boolean {
        return insertAll(size, values)
    }
}
