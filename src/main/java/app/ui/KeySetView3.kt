/*
 * Exposes the keys of a StateFlowHolder as a mutable set whose removals write through to the map,
 * while adding throws. remove hashes the key and probes the map's packed metadata eight bytes at a
 * time. removeAll and retainAll scan the same metadata groups to find occupied slots, and every
 * change goes through map.removeValueAt.
 */
package app.ui

class KeySetView3<K, V>(
    private val map: StateFlowHolder<K, V>
) : MutableSet<K>, ActionMarker {

    override val size: Int
        get() = map.count

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun iterator(): MutableIterator<K> = ValueIterator(this)

    /**
     * A bare key has no value to store, so this view refuses additions.
     */
    override fun add(element: K): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<K>): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        map.clearAll()
    }

    override fun remove(element: K): Boolean {
        // Probe the open-addressed table group by group for the key's slot
        val hash = (element?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val h2 = spread and 0x7F
        val capacity = map.capacity
        var probeOffset = (spread ushr 7) and capacity
        var probeIndex = 0
        while (true) {
            val metadata = map.metadata
            val slotIndex = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            val low = metadata[slotIndex] ushr bitOffset
            // Reads eight metadata bytes from an unaligned slot by joining two longs; when
            // bitOffset is 0 the mask drops the second word, because a shift by 64 would act as a
            // shift by 0.
            val group = ((metadata[slotIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or low
            val matchBits = (h2 * 72340172838076673L) xor group
            // The xor turns each byte equal to the tag into zero, and this zero-byte test sets
            // that byte's high bit; false hits are removed by the key comparison below.
            var matches = matchBits.inv() and (matchBits - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                // Trailing zeros divided by 8 give the matching byte's position within the group.
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and capacity
                if (map.keys[index] == element) {
                    map.removeValueAt(index)
                    return true
                }
                matches = matches and (matches - 1L)
            }
            // An empty slot in this group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }
            probeIndex += 8
            // The stride grows by 8 each round, so groups are probed in triangular steps.
            probeOffset = (probeOffset + probeIndex) and capacity
        }
    }

    override fun removeAll(elements: Collection<K>): Boolean {
        // Walk the metadata groups and visit every full slot
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var changed = false
            while (true) {
                var slot = metadata[i]
                // A group is skipped only when every byte has its high bit set and its low bit
                // clear, which no full slot below 0x80 has.
                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // For i below lastIndex the shifted value is 0, giving 8 slots; at i equal to
                    // lastIndex it is 1, giving 7.
                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        if ((slot and 0xFFL) < 0x80L) {
                            val index = (i shl 3) + j
                            if (map.keys[index] in elements) {
                                map.removeValueAt(index)
                                changed = true
                            }
                        }
                        slot = slot shr 8
                    }
                    // Only the final group is partial, so the scan ends after it.
                    if (slotCount != 8) return changed
                }
                if (i == lastIndex) return changed
                i++
            }
        }
        return false
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        // Walk the metadata groups and visit every full slot
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var changed = false
            while (true) {
                var slot = metadata[i]
                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        if ((slot and 0xFFL) < 0x80L) {
                            val index = (i shl 3) + j
                            // Same scan as removeAll, with the membership test inverted.
                            if (map.keys[index] !in elements) {
                                map.removeValueAt(index)
                                changed = true
                            }
                        }
                        slot = slot shr 8
                    }
                    if (slotCount != 8) return changed
                }
                if (i == lastIndex) return changed
                i++
            }
        }
        return false
    }

    override fun contains(element: K): Boolean = map.containsKey(element)

    override fun containsAll(elements: Collection<K>): Boolean {
        if (elements.isEmpty()) return true

        for (element in elements) {
            if (!map.containsKey(element)) return false
        }
        return true
    }

}
