/*
 * Sorts ranges of Long, Int, Short and Byte arrays in place with a Hoare-style quicksort that
 * orders values as unsigned. Each partition method takes the middle element as pivot, walks lo up
 * and hi down, swaps pairs that sit on the wrong side, and stops once they cross, returning lo as
 * the split point. The matching quickSort method partitions an inclusive range [from, to] and
 * recurses into [from, i-1] and [i, to]. Each "2" variant takes an exclusive end and passes to -
 * 1.
 */
package app.ui

object ArraySorter {

    fun partitionLongs(ls: LongArray, from: Int, to: Int): Int {
        var lo = from
        var hi = to
        val pivot = ls[(lo + hi) / 2]

        while (lo <= hi) {
            // Comparison is unsigned: -1L becomes 2^64-1, so it sorts after 1L. The scan stops at
            // the first element not below the pivot.
            while (ls[lo].toULong() < pivot.toULong()) {
                lo++
            }
            while (ls[hi].toULong() > pivot.toULong()) {
                hi--
            }
            if (lo <= hi) {
                val t = ls[lo]
                ls[lo] = ls[hi]
                ls[hi] = t
                lo++
                hi--
            }
        }
        // On return, slots before lo hold values not above the pivot, and slots from lo onward
        // hold values not below it.
        return lo
    }

    fun partitionShorts(ss: ShortArray, from: Int, to: Int): Int {
        var lo = from
        var hi = to
        val pivot = ss[(lo + hi) / 2].toInt() and 0xFFFF

        while (lo <= hi) {
            while ((ss[lo].toInt() and 0xFFFF) < pivot) {
                lo++
            }
            while ((ss[hi].toInt() and 0xFFFF) > pivot) {
                hi--
            }
            if (lo <= hi) {
                val t = ss[lo]
                ss[lo] = ss[hi]
                ss[hi] = t
                lo++
                hi--
            }
        }
        return lo
    }

    fun partitionInts(`is`: IntArray, from: Int, to: Int): Int {
        var lo = from
        var hi = to
        val pivot = `is`[(lo + hi) / 2]

        while (lo <= hi) {
            while (`is`[lo].toUInt() < pivot.toUInt()) {
                lo++
            }
            while (`is`[hi].toUInt() > pivot.toUInt()) {
                hi--
            }
            if (lo <= hi) {
                val t = `is`[lo]
                `is`[lo] = `is`[hi]
                `is`[hi] = t
                lo++
                hi--
            }
        }
        return lo
    }

    fun partitionBytes(bs: ByteArray, from: Int, to: Int): Int {
        var lo = from
        var hi = to
        val pivot = bs[(lo + hi) / 2].toInt() and 0xFF

        while (lo <= hi) {
            while ((bs[lo].toInt() and 0xFF) < pivot) {
                lo++
            }
            while ((bs[hi].toInt() and 0xFF) > pivot) {
                hi--
            }
            if (lo <= hi) {
                val t = bs[lo]
                bs[lo] = bs[hi]
                bs[hi] = t
                lo++
                hi--
            }
        }
        return lo
    }

    fun quickSortLongs(ls: LongArray, from: Int, to: Int) {
        val i = partitionLongs(ls, from, to)
        // Recurses left only when at least two elements lie before i, because a single element is
        // already in place.
        if (from < i - 1) {
            quickSortLongs(ls, from, i - 1)
        }
        if (i < to) {
            quickSortLongs(ls, i, to)
        }
    }

    fun quickSortLongs2(ls: LongArray, from: Int, to: Int) {
        quickSortLongs(ls, from, to - 1)
    }

    fun quickSortInts(`is`: IntArray, from: Int, to: Int) {
        val i = partitionInts(`is`, from, to)
        if (from < i - 1) {
            quickSortInts(`is`, from, i - 1)
        }
        if (i < to) {
            quickSortInts(`is`, i, to)
        }
    }

    fun quickSortInts2(`is`: IntArray, from: Int, to: Int) {
        quickSortInts(`is`, from, to - 1)
    }

    fun quickSortShorts(ss: ShortArray, from: Int, to: Int) {
        val i = partitionShorts(ss, from, to)
        if (from < i - 1) {
            quickSortShorts(ss, from, i - 1)
        }
        if (i < to) {
            quickSortShorts(ss, i, to)
        }
    }

    fun quickSortShorts2(ss: ShortArray, from: Int, to: Int) {
        quickSortShorts(ss, from, to - 1)
    }

    fun quickSortBytes(bs: ByteArray, from: Int, to: Int) {
        val i = partitionBytes(bs, from, to)
        if (from < i - 1) {
            quickSortBytes(bs, from, i - 1)
        }
        if (i < to) {
            quickSortBytes(bs, i, to)
        }
    }

    fun quickSortBytes2(bs: ByteArray, from: Int, to: Int) {
        quickSortBytes(bs, from, to - 1)
    }
}
