/*
 * Presents a StateFlowHolder's pairs as a mutable entry set that reads the map's open-addressing
 * tables directly: one control byte per slot in control, parallel keys and values arrays, and
 * eraseAt for deletion. retainAll walks the control words group by group. removeEntry repeats the
 * map's probe sequence to find a key's slot and then checks its value. Adding is unsupported, and
 * clear and the removals write straight through to the map.
 */
package app.ui

class EntrySetView3<K, V>(private val map: StateFlowHolder<K, V>) : MutableSet<MutableMap.MutableEntry<K, V>> {
    override val size: Int get() = map.size
    override fun isEmpty(): Boolean = map.isEmpty()

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = containsEntry(element)
    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        if (elements.isEmpty()) return true
        for (element in elements) {
            if (map.findValue(element.key) != element.value) return false
        }
        return true
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = EntryIterator7(this)
    override fun clear() = map.clear()
    override fun add(element: MutableMap.MutableEntry<K, V>) =
        throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>) =
        throw UnsupportedOperationException()

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = removeEntry(element)

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        val control = map.control
        // Each long in control packs eight one-byte slots. The final word never starts a group, so
        // with fewer than two words nothing is scanned.
        val lastGroup = control.size - 2
        if (lastGroup < 0) return false
        var modified = false
        var group = 0
        while (true) {
            var word = control[group]
            // Skip groups without any occupied slot
            if ((word.inv() shl 7) and word and (-0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Before lastGroup, (group - lastGroup).inv() is non-negative, so ushr 31 gives 0
                // and all 8 slots are scanned. At lastGroup the inv is -1, ushr 31 gives 1, and
                // only 7 slots are scanned.
                val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                for (offset in 0 until slotsInGroup) {
                    // A byte below 128 has its high bit clear, which marks an occupied slot. For
                    // example, group 2 at offset 5 is slot 21.
                    if ((word and 0xffL) < 128L) {
                        val index = (group shl 3) + offset
                        // The slot is erased only when no element matches both its key and its
                        // value.
                        if (elements.none { it.key == map.keys[index] && it.value == map.values[index] }) {
                            map.eraseAt(index)
                            modified = true
                        }
                    }
                    word = word shr 8
                }
                // Only lastGroup scans fewer than 8 slots, so this returns after the final group.
                if (slotsInGroup != 8) return modified
            }
            if (group == lastGroup) return modified
            group++
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        var modified = false
        for (element in elements) {
            val entry = element
            if (removeEntry(entry)) {
                modified = true
            }
        }
        return modified
    }

    private fun containsEntry(entry: MutableMap.MutableEntry<K, V>): Boolean {
        val value = map.findValue(entry.key)
        return value == entry.value
    }

    @Suppress("UNCHECKED_CAST")
    private fun removeEntry(entry: MutableMap.MutableEntry<K, V>): Boolean {
        val key = entry.key
        // The key hash, 0 for null, is multiplied by a constant and xored with itself shifted left
        // by 16. The low 7 bits become h2, the byte compared against control, and the remaining
        // bits masked by map.mask pick the starting slot.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val mixed = hash xor (hash shl 16)
        val h2 = mixed and 127
        val start = (mixed ushr 7) and map.mask

        var idx = start
        var disp = 0
        var index = -1
        while (true) {
            val groupIdx = idx shr 3
            val shift = (idx and 7) shl 3
            val lo = map.control[groupIdx] ushr shift
            // Gathers eight control bytes starting at slot idx across a word boundary: lo holds
            // the tail of one word and hi the head of the next. The final mask zeroes hi when
            // shift is 0, since a Long shift by 64 acts as a shift by 0.
            val hi = (map.control[groupIdx + 1] shl (64 - shift)) and (-shift.toLong() shr 63)
            val bits = lo or hi
            // Xor with h2 copied into every byte turns matching bytes to zero. The
            // subtract-and-mask step then sets the high bit of each zero byte, and the key
            // comparison rejects any stray hits.
            var matches = (bits xor (h2.toLong() * 0x0101010101010101L)).inv() and
                ((bits xor (h2.toLong() * 0x0101010101010101L)) - 0x0101010101010101L) and
                (-0x7f7f7f7f7f7f7f80L.toLong())
            while (matches != 0L) {
                // Trailing zero bits divided by 8 give the byte offset of the lowest candidate
                // within the eight-slot window.
                val bit = matches.countTrailingZeroBits() shr 3
                val slot = (idx + bit) and map.mask
                if (key == (map.keys[slot] as K)) {
                    index = slot
                    break
                }
                matches = matches and (matches - 1L)
            }
            if (index >= 0) break
            // Stops once the window holds a byte with bit 7 set and bit 1 clear (bits.inv() shl 6
            // lines bit 1 up under bit 7), because the key cannot lie further along the probe
            // sequence.
            if (bits and (bits.inv() shl 6) and (-0x7f7f7f7f7f7f7f80L.toLong()) != 0L) break
            // The jump grows by 8 each round, so windows start at start, start+8, start+24 and
            // start+48, each wrapped by mask.
            disp += 8
            idx = (idx + disp) and map.mask
        }
        // A key that is found with a different value leaves the map unchanged and returns false.
        if (index >= 0 && entry.value == (map.values[index] as V)) {
            map.eraseAt(index)
            return true
        }
        return false
    }
}
