/*
 * Keeps integer records flat in one growable array. Records are pushed three or four ints at a
 * time, read back by pop or valueAt, and sorted in place as three-int records ordered by first
 * value, then second.
 */
package app.ui

import java.util.Arrays

internal class IntTripleStack(capacity: Int) {

    private var data: IntArray = IntArray(capacity)
    private var size: Int = 0

    fun isNotEmpty(): Boolean = size != 0

    fun pop(): Int {
        return data[--size]
    }

    /**
     * Stores start and end each offset by flags, then flags itself, so a record pushed as (2, 5,
     * 10) holds 12, 15, 10.
     */
    fun push3(start: Int, end: Int, flags: Int) {

        val size = size
        val data = this.data
        val newSize = size + 3
        // Grows when the record would reach the end, not only when it would overflow, so size
        // stays below the array length.
        if (newSize >= data.size) {
            this.data = grow(data)
        }
        this.data[size] = start + flags
        this.data[size + 1] = end + flags
        this.data[size + 2] = flags
        this.size = newSize
    }

    fun push4(field: Int, a: Int, b: Int, c: Int) {
        val size = size
        val data = this.data
        val newSize = size + 4
        if (newSize >= data.size) {
            this.data = grow(data)
        }
        this.data[size] = field
        this.data[size + 1] = a
        this.data[size + 2] = b
        this.data[size + 3] = c
        this.size = newSize
    }

    private fun grow(data: IntArray): IntArray {
        this.data = Arrays.copyOf(data, data.size * 2)
        return this.data
    }

    fun sort() {
        val size = size
        // A size that is not a multiple of three only logs; sorting still runs.
        if (size % 3 != 0) {
            val p = (SeedGenerator2.seed() xor 0xf56).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasMore()) {
                val code = cursor.nextCodePoint()
                val shift = CharShift.of(code)
                codes[i] = shift.fromIndex(shift.toIndex(code) - (p.toInt() xor i))
                i++
            }
            Logger.log(String(codes, 0, i))
        }
        // One record needs no sorting; end is the start index of the last record.
        if (size > 3) {
            quickSort(0, size - 3, 3)
        }
    }

    fun size(): Int = this.size

    private fun swap(start: Int, end: Int) {
        val data = this.data
        IntArrays.swap(data, start, end)
        IntArrays.swap(data, start + 1, end + 1)
        IntArrays.swap(data, start + 2, end + 2)
    }

    fun valueAt(index: Int): Int {
        return data[index]
    }

    private fun lessThan(int1: Int, int2: Int): Boolean {
        val data = this.data
        return data[int1] < data[int2] ||
            data[int1] == data[int2] && data[int1 + 1] <= data[int2 + 1]
    }

    /**
     * Lomuto-style partition stepping by whole records. The record at end is the pivot,
     * smaller-or-equal records move to the front, and the pivot lands just after them, at the
     * index returned.
     */
    private fun partition(start: Int, end: Int, step: Int): Int {
        var pivotPosition = start - step
        var i = start
        while (i < end) {
            if (lessThan(i, end)) {
                pivotPosition += step
                swap(pivotPosition, i)
            }
            i += step
        }
        swap(pivotPosition + step, end)
        return pivotPosition + step
    }

    private fun quickSort(start: Int, end: Int, step: Int) {
        if (start < end) {
            val anchor = partition(start, end, step)
            quickSort(start, anchor - step, step)
            quickSort(anchor + step, end, step)
        }
    }
}
