/*
 * Keeps int values by absolute index in a buffer that covers windowStart until windowEnd, and
 * slides or grows that window when a write falls outside it. Alongside it, a deque of int-array
 * ranges is kept ordered by start index for binary search. Each advanceTo trims that deque to the
 * current window. set always advances before writing, so index - base is a valid offset. Reads
 * outside the window report NOT_SET instead of failing.
 */
package app.ui

internal class SlidingIntWindow {
    // values are stored +1, so 0 marks an unset slot
    private var buffer = IntArray(16)
    private val ranges = RangeDeque<IntArrayHolder>()

    private var base = 0 // absolute index starting buffer[0]

    val windowStart: Int
        get() = base

    val windowEnd: Int
        get() = base + buffer.size

    fun set(index: Int, value: Int) {
        // Negative indexes are rejected through Checks.fail before any sliding happens.
        if (index < 0) {
            Checks.fail(TextDecoder.decode("", (PcgRandom.next() xor 0x1309).toShort()))
        }
        advanceTo(index)
        // A value is stored as value + 1, so writing NOT_SET (-1) stores 0 and reads back as
        // unset, and PENDING (-2) stores -1.
        buffer[index - base] = value + 1
    }

    fun valueAt(index: Int): Int {
        if (index !in windowStart until windowEnd) return NOT_SET
        val stored = buffer[index - base]

        // An unset slot holds 0, which reads back as -1, the same as NOT_SET.
        return stored - 1
    }

    fun matches(index: Int, expected: Int): Boolean {
        val v = valueAt(index)
        // Unset slots, slots outside the window and PENDING slots all count as matches, whatever
        // the expected value.
        return v == expected || v == NOT_SET || v == PENDING
    }

    fun setRange(start: Int, valuesOrNull: IntArray?) {
        // A negative result encodes the insertion point as -found - 1, which keeps the deque
        // ordered by startIndex. A null array removes an existing range, and a null array with no
        // existing range does nothing.
        val found = ranges.binarySearch { it.startIndex.compareTo(start) }
        if (found < 0) {
            if (valuesOrNull == null) return
            ranges.add(-found - 1, IntArrayHolder(start, valuesOrNull))
        } else {
            if (valuesOrNull == null) {
                ranges.removeAt(found)
            } else {
                ranges[found].values = valuesOrNull
            }
        }
    }

    fun findRange(index: Int): IntArray? {
        val idx = ranges.binarySearch { it.startIndex.compareTo(index) }
        // Only a range that starts exactly at index is returned. A negative search result gives
        // null through getOrNull.
        return ranges.getOrNull(idx)?.values
    }

    fun previousMatch(index: Int, expected: Int): Int {
        // Every index below windowStart reads as NOT_SET. So when index - 1 lies before the
        // window, that index is returned at once.
        for (i in index - 1 downTo 0) if (matches(i, expected)) return i
        return -1
    }

    fun nextMatch(index: Int, expected: Int): Int {
        for (i in index + 1 until windowEnd) if (matches(i, expected)) return i
        // windowEnd is returned when no slot after index matches.
        return windowEnd
    }

    fun advanceTo(index: Int) {
        val relative = index - base
        // Offsets inside the size limit only grow the buffer. Growth is by doubling, and existing
        // data stays in place.
        if (relative in 0 until MAX_WINDOW_SIZE) {
            ensureCapacity(relative + 1)
        } else {
            // --- Need to slide base ---
            val newBase = maxOf(index - buffer.size / 2, 0)
            val shift = newBase - base
            base = newBase
            if (shift >= 0) {
                // --- Slide right / forward ---
                if (shift < buffer.size) {
                    buffer.copyInto(buffer, 0, shift, buffer.size)
                }
                buffer.fill(
                    0,
                    fromIndex = maxOf(0, buffer.size - shift),
                    toIndex = buffer.size
                )
            } else {
                // --- Slide left / backward ---
                val posShift = -shift
                // When growing still fits the limit, the old data is moved to offset posShift so
                // every existing value keeps its absolute index. Otherwise the tail is dropped.
                if (buffer.size + posShift < MAX_WINDOW_SIZE) {
                    // grow and place old data at offset posShift
                    ensureCapacity(buffer.size + posShift + 1, posShift)
                } else {
                    // shift right by posShift (drop tail)
                    if (posShift < buffer.size) {
                        buffer.copyInto(buffer, posShift, 0, buffer.size - posShift)
                    }
                    buffer.fill(0, 0, minOf(buffer.size, posShift))
                }
            }
        }

        // Trim ranges that start before the window
        while (ranges.isNotEmpty() && ranges.first().startIndex < windowStart) {
            ranges.removeFirst()
        }
        // Trim ranges ahead
        while (ranges.isNotEmpty() && ranges.last().startIndex > windowEnd) {
            ranges.removeLast()
        }
    }


    // --- Helper: grow buffer, placing old data at rightShift ---
    private fun ensureCapacity(minSize: Int, rightShift: Int = 0) {
        // A size above MAX_WINDOW_SIZE fails through Checks.fail, with a message that includes
        // minSize.
        if (minSize > MAX_WINDOW_SIZE) {
            val builder = StringBuilder(
                StringCipher.decode(
                    "",
                    (SeedCounter.value() xor 0xbf8a).toShort(),
                    (SeedCounter.value() xor 0xd503).toShort()
                )
            ).append(minSize)
            val s = (SeedCounter.value() xor 0xee45).toShort()
            val s1 = (SeedCounter.value() xor 0xbd8c).toShort()
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var i = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codePoints[i] = codec.fromIndex(codec.toIndex(codePoint) - (s + i) + s1)
                i++
            }
            Checks.fail(builder.append(String(codePoints, 0, i)).toString())
        }
        if (buffer.size >= minSize) return

        var newSize = buffer.size
        // Example: size 16 and minSize 40 double to 32 and then to 64.
        while (newSize < minSize) newSize *= 2

        val newBuf = IntArray(newSize)

        // The old contents are copied into the new array starting at offset rightShift.
        buffer.copyInto(newBuf, rightShift)

        buffer = newBuf

    }

    /**
     * Clears all values and ranges, but keeps base and the current buffer size.
     */
    fun reset() {
        buffer.fill(0)
        ranges.clear()
    }


    companion object {
        /**
         * PENDING is stored as -1 and NOT_SET as 0 (the unset marker), under the +1 storage rule.
         */
        const val PENDING = -2
        const val NOT_SET = -1
        @JvmField
        val TRIM_MARGIN = 8
        const val MAX_WINDOW_SIZE = 1024 * 128
    }

}
