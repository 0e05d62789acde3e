/*
 * Keeps two lists under one shared capacity and moves items between them. addFront appends a new
 * item to front and empties back. removeLast moves the newest front item onto back, and
 * removeFirst moves the newest back item onto front. Construction rejects a negative capacity or
 * initial contents that are too large. After that, addFront trims the oldest front items so the
 * total stays within capacity.
 */
package app.ui

class BoundedTwoListBuffer<T>(
    list: List<T> = emptyList(),
    list1: List<T> = emptyList(),
    private val capacity: Int = 100,
) {
    private var front = ObservableList<T>()
    private var back = ObservableList<T>()

    init {
        front.addAll(list)
        back.addAll(list1)
        if (capacity < 0) {
            PreconditionsKt2.failIllegalArgument(
                StringDecoderC.decryptString(
                    "",
                    (SeedSource3.seed() xor 22189).toShort(),
                    (SeedSource3.seed() xor 21121).toShort()
                )
            )
        }
        // Both initial lists count together: 60 items in list and 50 in list1 with a capacity of
        // 100 make 110, which is rejected.
        if (size2() > capacity) {
            PreconditionsKt2.failIllegalArgument(
                StringDecoderF.decode(
                    "", (PcgRandom.seed() xor -19104).toShort()
                )
            )
        }
    }

    fun clearAll() {
        front.clear()
        back.clear()
    }

    public fun addFront(cacheItem: T) {
        // Emptying back first means items moved there by removeLast can no longer be returned by
        // removeFirst after a new add.
        back.clear()
        // Removes from the oldest end of front until there is room for one more: with capacity 3
        // and front holding 3, one item is removed, and the add brings the size back to 3.
        while (size2() > capacity - 1) {
            CollectionSizes.removeFirst(front)
        }
        front.add(cacheItem)
    }

    /**
     * Takes the item most recently placed on back, appends it to front and returns it, so it
     * reverses the last removeLast.
     */
    fun removeFirst(): T {
        if (!hasBackItems()) {
            PreconditionsKt2.failIllegalState(
                KeyTable.decode(
                    "", (SeedProvider.seed() xor 5591).toShort()
                )
            )
        }
        val o1 = ListUtils3.removeLast(back)
        front.add(o1)
        return o1
    }
    /**
     * Moves the newest front item onto back and returns it; the total size does not change, so no
     * trimming is done here.
     */
    fun removeLast(): T {
        if (!hasFrontItems()) {
            // Builds the failure message from its encoded form.
            val key1 = (SeedCounter.seed() xor -3056).toShort()
            val key2 = (SeedCounter.seed() xor -18403).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) - ((index * key2) xor key1.toInt()))
                index++
            }
            PreconditionsKt2.failIllegalState(String(codePoints, 0, index))
        }
        val o1 = ListUtils3.removeLast(front)
        back.add(o1)
        return o1
    }

    fun hasFrontItems(): Boolean {
        return !front.isEmpty()
    }

    fun hasBackItems(): Boolean {
        return !back.isEmpty()
    }

    fun size2(): Int {
        return front.size + back.size
    }

}
