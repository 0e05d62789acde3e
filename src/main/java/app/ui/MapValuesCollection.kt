/*
 * Presents the values of a StateFlowHolder as a mutable collection that reads the holder's slots
 * directly. Removals delete the whole entry through removeAt, while add and addAll are rejected.
 * remove, removeAll and retainAll share forEachIndex, which finds occupied slots by reading one
 * control byte per slot from the holder's metadata words. Size, emptiness and contains delegate to
 * the holder, and iteration goes through MapValuesIterator.
 */
package app.ui

/** A [Collection] view of the values in the map. */
public class MapValuesCollection<K, V> internal constructor(val map: StateFlowHolder<K, V>) : MutableCollection<V> {

    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun clear() = map.clearAll()

    override fun remove(element: V): Boolean {
        forEachIndex { index ->
            if (map.valueSlots[index] == element) {
                map.removeAt(index)
                // Because forEachIndex is inline, this returns from remove itself, so only the
                // first matching entry is deleted.
                return true
            }
        }
        return false
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        var hasMatch = false
        forEachIndex { index ->
            if (elements.containsElement(map.valueSlots[index])) {
                map.removeAt(index)
                hasMatch = true
            }
        }
        return hasMatch
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        var removed = false
        forEachIndex { index ->
            if (!elements.containsElement(map.valueSlots[index])) {
                map.removeAt(index)
                removed = true
            }
        }
        return removed
    }

    override val size: Int get() = map.count
    override fun isEmpty(): Boolean = map.isEmpty()

    override fun iterator(): MutableIterator<V> = MapValuesIterator(this)
    override fun contains(element: V): Boolean = map.containsValue(element)
    override fun containsAll(elements: Collection<V>): Boolean = if (elements.isEmpty()) true else elements.all { contains(it) }

    /** Calls [block] with the index of every occupied slot, scanning the control bytes eight at a time. */
    private inline fun forEachIndex(block: (index: Int) -> Unit) {
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Skip groups in which every slot is empty or deleted
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Ordinary groups scan 8 bytes. When i equals lastIndex, (0).inv() is -1, and ushr
                // 31 gives 1, so the final group scans only 7 bytes before the return below.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    // A control byte with its high bit clear marks an occupied slot.
                    if ((slot and 0xffL) < 0x80L) {
                        block((i shl 3) + j)
                    }
                    // This shifts a local copy, so a removeAt made during the callback does not
                    // alter the bytes still being scanned in this group.
                    slot = slot shr 8
                }
                if (bitCount != 8) return
            }
        }
    }
}
