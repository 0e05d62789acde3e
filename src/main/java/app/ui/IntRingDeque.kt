/*
 * Keeps a double-ended queue of ints in a circular array whose length is a power of two, so each
 * index wraps with a bitwise and against mask. head points at the first element and tail at the
 * slot after the last one. The two are equal only when the queue is empty, because any add that
 * makes them meet grows the array at once. Removals and discards only move head or tail and leave
 * the old values in the array.
 */
package app.ui

/**
 * Ring buffer of ints whose capacity is always a power of two.
 */
class IntRingDeque(capacity: Int = 8) {
    var elements: IntArray
    var head = 0
    var tail = 0
    var mask: Int

    /**
     * Capacity is rounded up to a power of two: 5 becomes highestOneBit(4) shl 1 = 8, while 8
     * stays 8. Values below 1 or above 2^30 go to Failures.illegalArgument first.
     */
    init {
        if (capacity < 1) {
            Failures.illegalArgument(StringDecoder.decode("", (SeedKey.value() xor 0xffffa650.toInt()).toShort()))
        }
        if (capacity > 1 shl 30) {
            val s = (SaltKey.value() xor 0xffff871f.toInt()).toShort()
            val s1 = (SaltKey.value() xor 0xfffff3d1.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - ((count * s1) xor s.toInt()))
                count++
            }
            Failures.illegalArgument(String(codePoints, 0, count))
        }
        var c = capacity
        if (Integer.bitCount(c) != 1) {
            c = Integer.highestOneBit(c - 1) shl 1
        }
        mask = c - 1
        elements = IntArray(c)
    }

    /**
     * Runs only right after an add has filled the array. It doubles the capacity and unrolls the
     * ring so that the first element lands at index 0. With capacity 4 and head 2, old[2..4] go to
     * new[0..2] and old[0..2] go to new[2..4].
     */
    private fun grow() {
        val old = elements
        val oldCap = old.size
        val rightOldSize = oldCap - head
        val newCapacity = oldCap shl 1

        // Doubling 2^30 overflows to a negative number, so this path throws instead of allocating.
        if (newCapacity < 0) {
            val s = (SeedKey.value() xor 0xffffde08.toInt()).toShort()
            val s1 = (SeedKey.value() xor 0xfffff873.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (s + count) + s1)
                count++
            }
            throw RuntimeException(String(codePoints, 0, count))
        }

        val newArray = IntArray(newCapacity)
        old.copyInto(
            destination = newArray,
            destinationOffset = 0,
            startIndex = head,
            endIndex = oldCap,
        )
        // elements still refers to the old array here, so this copies the wrapped front part that
        // sits before head.
        elements.copyInto(
            destination = newArray,
            destinationOffset = rightOldSize,
            startIndex = 0,
            endIndex = head,
        )

        elements = newArray
        head = 0
        // The full array held oldCap elements, so tail is placed right after them.
        tail = oldCap
        mask = newArray.size - 1
    }

    fun resetTail() {
        tail = head
    }

    fun discardFirst(discardSize: Int) {
        if (discardSize <= 0) {
            return
        }
        // Rejecting counts above size keeps head from passing tail, which would corrupt the
        // element count.
        if (discardSize > size()) {
            throw ArrayIndexOutOfBoundsException()
        }
        head = (head + discardSize) and mask
    }

    fun discardLast(discardSize: Int) {
        if (discardSize <= 0) {
            return
        }
        if (discardSize > size()) {
            throw ArrayIndexOutOfBoundsException()
        }
        tail = (tail - discardSize) and mask
    }

    operator fun get(index: Int): Int {
        if (index < 0 || index >= size()) {
            throw ArrayIndexOutOfBoundsException()
        }
        val targetIndex = (head + index) and mask
        return elements[targetIndex]
    }

    /**
     * The slot is written before the check, which is safe because a full ring is grown at once.
     * After the write, head == tail means full, not empty.
     */
    fun addFirst(element: Int) {
        head = (head - 1) and mask
        elements[head] = element

        if (head == tail) {
            grow()
        }
    }

    fun addLast(element: Int) {
        elements[tail] = element
        tail = (tail + 1) and mask

        if (tail == head) {
            grow()
        }
    }

    fun removeFirst(): Int {
        if (head == tail) {
            throw ArrayIndexOutOfBoundsException()
        }
        val v = elements[head]
        head = (head + 1) and mask
        return v
    }

    fun removeLast(): Int {
        if (head == tail) {
            throw ArrayIndexOutOfBoundsException()
        }
        val newTail = (tail - 1) and mask
        val v = elements[newTail]
        tail = newTail
        return v
    }

    fun peekFirst(): Int {
        if (head == tail) {
            throw ArrayIndexOutOfBoundsException()
        }
        return elements[head]
    }

    fun peekLast(): Int {
        if (head == tail) {
            throw ArrayIndexOutOfBoundsException()
        }
        val targetIndex = (tail - 1) and mask
        return elements[targetIndex]
    }

    fun isEmpty(): Boolean = tail == head

    /**
     * Works across the wrap: with mask 7, head 6 and tail 2, (2 - 6) and 7 = 4.
     */
    fun size(): Int = (tail - head) and mask
}
