/*
 * Keeps a set of Int values by open addressing: the inherited slots array holds the values, and
 * metadata packs one control byte per slot into Longs, where a byte below 128 is a live slot's
 * 7-bit tag, 128 is empty, 254 is deleted and 255 is the end sentinel. Every lookup mixes the
 * hash, starts probing at its high bits and scans eight control bytes per step, comparing tags
 * before values. findSlot backs add and every bulk insert. Removals only mark slots deleted, and
 * growthLeft decides when growIfNeeded either rehashes in place or resizes.
 */
package app.ui

internal class IntHashSet @JvmOverloads constructor(
    expectedSize: Int = 6,
) : IntSetTable() {
    /**
     * Number of empty slots that may still be filled before an insert into an empty slot triggers
     * growIfNeeded; reusing a deleted slot does not consume it.
     */
    private var growthLeft: Int = 0

    init {
        // Negative sizes are rejected before any array is allocated.
        if (expectedSize < 0) {
            throwIllegalArgumentException("")
        }
        // capacityForSize turns the expected size into a capacity, and allocate then normalizes
        // it.
        allocate(capacityForSize(expectedSize))
    }

    // Fills all control bytes with "empty" and writes the sentinel byte at the end of the table.
    private fun initializeControlBytes(newCapacity: Int) {
        val controlBytes: LongArray
        // A zero capacity reuses EmptyMetadata instead of allocating a new array.
        if (newCapacity == 0) {
            controlBytes = EmptyMetadata
        } else {
            // Example: capacity 7 gives ((7 + 15) and -8) shr 3 = 2 words, i.e. 16 bytes, enough
            // for the seven slots, the sentinel and the bytes an eight-byte window starting at the
            // last slot reads.
            controlBytes = LongArray(((newCapacity + 15) and 7.inv()) shr 3)
            controlBytes.fill(-9187201950435737472L)
        }
        metadata = controlBytes
        // The sentinel is the byte just past the last slot: for capacity 7 it is byte 7, the top
        // byte of word 0 (shift 56). Probes treat it as neither empty nor deleted.
        val lastGroupIndex = newCapacity shr 3
        val lastWord = controlBytes[lastGroupIndex]
        val sentinelBits = 255L shl ((newCapacity and 7) shl 3)
        controlBytes[lastGroupIndex] = (lastWord and sentinelBits.inv()) or sentinelBits
        // The budget is computed from the new capacity and the current size. resize depends on
        // this: it reaches here through allocate before moving the old elements back.
        updateGrowthLeft()
    }

    private fun updateGrowthLeft() {
        growthLeft = loadLimit(capacity) - size
    }

    /**
     * Replaces capacity, metadata and slots together. The old arrays survive only if the caller
     * saved them first, as resize does. A positive request becomes at least 7 after
     * normalizeCapacity, and zero stays zero.
     */
    private fun allocate(newCapacity: Int) {
        val normalized = if (newCapacity > 0) {
            maxOf(7, normalizeCapacity(newCapacity))
        } else {
            0
        }
        capacity = normalized
        initializeControlBytes(normalized)
        slots = IntArray(normalized)
    }

    // Marks the slot as deleted, both in its group and in the cloned tail byte.
    private fun markDeleted(index: Int) {
        // size drops at once, even though the removed value still sits in slots.
        size--
        val ctrl = metadata
        val mask = capacity
        val groupIndex = index shr 3
        // The byte's position within its word times 8 gives the bit shift; for example, slot 11 is
        // word 1, shift 24.
        val shift = (index and 7) shl 3
        val value = (ctrl[groupIndex] and (255L shl shift).inv()) or (254L shl shift)
        ctrl[groupIndex] = value
        // Writes the updated word a second time, at a position found from index - 7 wrapped by the
        // mask plus (mask and 7). For capacity 7 and slot 3 this is ((3 - 7) and 7) + 7 = 11, so
        // word 1.
        ctrl[(((index - 7) and mask) + (mask and 7)) shr 3] = value
    }

    // Probes from the given hash for the first empty or deleted slot.
    private fun findInsertSlot(hash: Int): Int {
        val mask = capacity
        // capacity serves directly as the bit mask that wraps probe positions.
        var group = hash and mask
        var step = 0
        while (true) {
            val ctrl = metadata
            val groupIndex = group shr 3
            val shift = (group and 7) shl 3
            val low = ctrl[groupIndex] ushr shift
            // Builds an eight-byte window starting at byte group by joining in the low bytes of
            // the next word. When shift is 0 the second mask is zero and keeps the next word out,
            // because shl 64 on a Long would shift by 0.
            val word = ((ctrl[groupIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            // Flags bytes whose high bit is set and lowest bit is clear. That is exactly 128 and
            // 254, so neither the sentinel 255 nor a live tag qualifies.
            val emptyOrDeleted = word and (word.inv() shl 7) and -9187201950435737472L
            if (emptyOrDeleted != 0L) {
                // The lowest flag picks the first free byte, and its bit position divided by 8 is
                // the byte offset; 23 trailing zeros means offset 2.
                return (group + (emptyOrDeleted.countTrailingZeroBits() shr 3)) and mask
            }
            // The step grows by 8 each time, so the start moves 8, 24, 48 bytes from the origin.
            // The loop has no other exit, so the table must always hold at least one empty or
            // deleted byte.
            step += 8
            group = (group + step) and mask
        }
    }

    /**
     * Removes every value of the array from this set through removeEachInt. It reports true when
     * the size changed, i.e. when at least one value was present.
     */
    fun intersect(array: IntArray): Boolean {
        val initialSize = size
        removeEachInt(array)

        return initialSize != size
    }

    /**
     * findSlot raises size only when it places a new value, so comparing sizes tells whether the
     * value was new. Writing the value over an existing slot leaves the set unchanged.
     */
    fun add(element: Int): Boolean {
        val initialSize = size
        val index = findSlot(element)
        slots[index] = element
        return size != initialSize
    }

    /**
     * True when at least one array value was not already present; repeats inside the array count
     * once.
     */
    fun addAll(elements: IntArray): Boolean {
        val initialSize = size
        insertEachInt(elements)

        return initialSize != size
    }

    /**
     * Looks the value up with the same probe as findSlot and marks its slot deleted. An absent
     * value leaves the table untouched.
     */
    fun removeAt(element: Int) {
        // The multiply and xor spread the bits. The low 7 bits become the tag stored in the
        // control byte, and the remaining high bits choose where probing starts.
        val hash = element.hashCode() * -862048943
        val mixed = hash xor (hash shl 16)
        val h2Key = mixed and 0x7F
        val mask = capacity
        var group = (mixed ushr 7) and mask
        var step = 0
        while (true) {
            val ctrl = metadata
            val groupIndex = group shr 3
            val shift = (group and 7) shl 3
            val low = ctrl[groupIndex] ushr shift
            val word = ((ctrl[groupIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            val diff = (h2Key * 72340172838076673L) xor word
            // Flags window bytes equal to the tag, testing all eight at once. The test may also
            // flag some bytes that do not match, which is harmless because each candidate is
            // compared against slots before use.
            var matches = diff.inv() and (diff - 72340172838076673L) and -9187201950435737472L
            while (matches != 0L) {
                val slot = ((matches.countTrailingZeroBits() shr 3) + group) and mask
                if (slots[slot] == element) {
                    markDeleted(slot)
                    return
                }
                // Clears the lowest flag to move on to the next candidate.
                matches = matches and (matches - 1L)
            }
            // Flags bytes whose high bit is set and bit 1 is clear, which only 128 satisfies. An
            // empty byte proves the value was never placed further along; deleted slots keep the
            // search going.
            if ((word and (word.inv() shl 6) and -9187201950435737472L) != 0L) {
                return
            }
            step += 8
            group = (group + step) and mask
        }
    }

    /**
     * Example: capacity 15 with size 10 compares 320 with 375 and rehashes in place, reclaiming
     * deleted slots, while size 12 gives 384 and resizes to nextCapacity(15). Tables of capacity 8
     * or less always resize.
     */
    fun growIfNeeded() {
        if (capacity > 8 &&
                java.lang.Long.compareUnsigned(
                        unsignedProduct(size, 32L),
                        unsignedProduct(capacity, 25L),
                ) <= 0
        ) {
            rehash()
            return
        }
        resize(nextCapacity(capacity))
    }

    /**
     * Returns how many slots were released, for example 16 when going from 31 to 15. It returns 0
     * when the computed target is not smaller.
     */
    fun shrinkCapacity(): Int {
        val initialCapacity = capacity
        val targetCapacity = normalizeCapacity(capacityForSize(size))
        return if (targetCapacity < initialCapacity) {
            resize(targetCapacity)
            initialCapacity - capacity
        } else {
            0
        }
    }

    /**
     * Resets every control byte to empty and restores the sentinel. Capacity and the slots array
     * are kept, so old values remain in slots but can no longer be reached.
     */
    fun clear() {
        size = 0
        val ctrlBytes = metadata
        // EmptyMetadata is never refilled here.
        if (ctrlBytes !== EmptyMetadata) {
            ctrlBytes.fill(-9187201950435737472L)
            val currentCtrl = metadata
            val currentCapacity = capacity
            val lastGroupIndex = currentCapacity shr 3
            val lastWord = currentCtrl[lastGroupIndex]
            val sentinelBits = 255L shl ((currentCapacity and 7) shl 3)
            currentCtrl[lastGroupIndex] = (lastWord and sentinelBits.inv()) or sentinelBits
        }
        // With size at 0, the budget returns to the full load limit of the current capacity.
        updateGrowthLeft()
    }

    /**
     * Same as add without the result; the bulk inserts use it.
     */
    fun insertUnchecked(element: Int) {
        val index = findSlot(element)
        slots[index] = element
    }

    // Returns the slot holding the element, inserting it first if it is absent.
    private fun findSlot(value: Int): Int {
        val hash = value.hashCode() * -862048943
        val mixed = hash xor (hash shl 16)
        // h1 picks the probe start and the tag is the low 7 bits, which are always below 128 and
        // therefore read as a live control byte.
        val h1 = mixed ushr 7
        val h2Key = (mixed and 0x7F).toLong()
        val mask = capacity
        var group = h1 and mask
        var step = 0
        while (true) {
            val ctrl = metadata
            val groupIndex = group shr 3
            val shift = (group and 7) shl 3
            val low = ctrl[groupIndex] ushr shift
            val word = ((ctrl[groupIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            val diff = word xor (h2Key * 72340172838076673L)
            var matches = diff.inv() and (diff - 72340172838076673L) and -9187201950435737472L
            while (matches != 0L) {
                val slot = ((matches.countTrailingZeroBits() shr 3) + group) and mask
                if (slots[slot] == value) {
                    return slot
                }
                matches = matches and (matches - 1L)
            }
            // An empty byte in the window means the value is absent, so insertion starts. The
            // insert position is searched again from the probe start and may be an earlier deleted
            // slot.
            if (((word.inv() shl 6) and word and -9187201950435737472L) != 0L) {
                var insertSlot = findInsertSlot(h1)
                // The budget is spent only when filling an empty byte, so a deleted slot can be
                // reused even when growthLeft is 0. Otherwise the table grows or is cleaned, and
                // the position is found again because the arrays may have changed.
                if (growthLeft == 0 &&
                        ((metadata[insertSlot shr 3] shr ((insertSlot and 7) shl 3)) and 0xFFL) != 254L
                ) {
                    growIfNeeded()
                    insertSlot = findInsertSlot(h1)
                }
                size++
                val currentGrowth = growthLeft
                val currentCtrl = metadata
                val insertGroupIndex = insertSlot shr 3
                val insertWord = currentCtrl[insertGroupIndex]
                val insertShift = (insertSlot and 7) shl 3
                // Only consuming an empty slot (not a deleted one) reduces the growth budget.
                growthLeft = currentGrowth - if (((insertWord shr insertShift) and 0xFFL) != 128L) 0 else 1
                val currentCapacity = capacity
                // Writes the tag into the slot's byte, marking it live, and the next write mirrors
                // the word the same way markDeleted does.
                val newWord = ((255L shl insertShift).inv() and insertWord) or (h2Key shl insertShift)
                currentCtrl[insertGroupIndex] = newWord
                currentCtrl[(((insertSlot - 7) and currentCapacity) + (currentCapacity and 7)) shr 3] = newWord
                // The control byte already marks this slot live, so callers must store the value
                // at the returned index.
                return insertSlot
            }
            step += 8
            group = (group + step) and mask
        }
    }

    /**
     * Same probe as removeAt, but it reports whether a value was found and deleted.
     */
    fun removeIfPresentInt(element: Int): Boolean {
        val hash = element.hashCode() * -862048943
        val mixed = hash xor (hash shl 16)
        val h2Key = mixed and 0x7F
        val mask = capacity
        var group = (mixed ushr 7) and mask
        var step = 0
        while (true) {
            val ctrl = metadata
            val groupIndex = group shr 3
            val shift = (group and 7) shl 3
            val low = ctrl[groupIndex] ushr shift
            val word = ((ctrl[groupIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            val diff = (h2Key * 72340172838076673L) xor word
            var matches = diff.inv() and (diff - 72340172838076673L) and -9187201950435737472L
            while (matches != 0L) {
                val slot = ((matches.countTrailingZeroBits() shr 3) + group) and mask
                if (slots[slot] == element) {
                    markDeleted(slot)
                    return true
                }
                matches = matches and (matches - 1L)
            }
            if ((word and (word.inv() shl 6) and -9187201950435737472L) != 0L) {
                return false
            }
            step += 8
            group = (group + step) and mask
        }
    }

    /**
     * Inserts one value at a time; findSlot absorbs values repeated in the array.
     */
    fun insertEachInt(elements: IntArray) {
        for (element in elements) {
            this.insertUnchecked(element)
        }
    }

    /**
     * Swaps in fresh arrays through allocate, which also normalizes newCapacity. It then reinserts
     * each old live slot, one whose control byte is below 128, probing only for a free position
     * because the values are already distinct; deleted slots are dropped. size is left as is, and
     * growthLeft already accounts for it.
     */
    fun resize(newCapacity: Int) {
        val oldCtrl = metadata
        val oldSlots = slots
        val oldMask = capacity
        allocate(newCapacity)
        val newCtrl = metadata
        val newSlots = slots
        val newMask = capacity
        for (i in 0 until oldMask) {
            val ctrlByte = (oldCtrl[i shr 3] shr ((i and 7) shl 3)) and 0xFFL
            if (ctrlByte < 128L) {
                val element = oldSlots[i]
                val hash = element.hashCode() * -862048943
                val mixed = hash xor (hash shl 16)
                // The fresh table holds only empty bytes and the sentinel, so this always returns
                // an empty slot.
                val newIndex = findInsertSlot(mixed ushr 7)
                val newGroupIndex = newIndex shr 3
                val shift = (newIndex and 7) shl 3
                val newWord = (newCtrl[newGroupIndex] and (255L shl shift).inv()) or
                        ((mixed and 0x7F).toLong() shl shift)
                newCtrl[newGroupIndex] = newWord
                newCtrl[(((newIndex - 7) and newMask) + (newMask and 7)) shr 3] = newWord
                newSlots[newIndex] = element
            }
        }
    }

    // Turns deleted slots into empty ones and moves the live elements back to their probe groups.
    fun rehash() {
        val ctrl = metadata
        val tableCapacity = capacity
        val elems = slots
        val numGroups = (tableCapacity + 7) shr 3
        for (i in 0 until numGroups) {
            val word = ctrl[i] and -9187201950435737472L
            // Turns live bytes into 254 and every byte with its high bit set (empty, deleted or
            // sentinel) into 128. From here on, 254 marks values still to be placed.
            ctrl[i] = -72340172838076674L and (word.inv() + (word ushr 7))
        }
        val lastIndex = ctrl.lastIndex
        val m = lastIndex - 1
        // Restores the sentinel as the top byte of the next-to-last word; with capacity 7 the
        // array has two words, so this is byte 7 of word 0.
        ctrl[m] = (ctrl[m] and 72057594037927935L) or -72057594037927936L
        // The last word copies the first group.
        ctrl[lastIndex] = ctrl[0]
        var i = 0
        while (i != tableCapacity) {
            val groupIndex = i shr 3
            val word = ctrl[groupIndex]
            val shift = (i and 7) shl 3
            val ctrlByte = (word shr shift) and 0xFFL
            // Only slots still marked 254 are pending; empty slots and values already placed are
            // skipped.
            if (ctrlByte == 128L || ctrlByte != 254L) {
                i++
                continue
            }
            val value = elems[i].hashCode() * -862048943
            val mixed = value xor (value shl 16)
            val hash = mixed ushr 7
            // Pending slots count as free here, so newIndex may land on another value that is
            // still waiting.
            val newIndex = findInsertSlot(hash)
            val probeStart = hash and tableCapacity
            // If the free position falls in the same eight-slot probe group as the current slot,
            // counted from the probe start, the value stays and only its tag is restored. Example:
            // probe start 2, i 5 and newIndex 4 give 3/8 == 2/8, both 0.
            if (((newIndex - probeStart) and tableCapacity) / 8 == ((i - probeStart) and tableCapacity) / 8) {
                ctrl[groupIndex] = ((mixed and 0x7F).toLong() shl shift) or ((255L shl shift).inv() and ctrl[groupIndex])
                ctrl[ctrl.lastIndex] = (ctrl[0] and 72057594037927935L) or Long.MIN_VALUE
                i++
                continue
            }
            val newGroupIndex = newIndex shr 3
            val newWord = ctrl[newGroupIndex]
            val newShift = (newIndex and 7) shl 3
            // When the target is empty, the value moves there, its old slot becomes empty and the
            // old copy in slots is zeroed.
            if (((newWord shr newShift) and 0xFFL) == 128L) {
                ctrl[newGroupIndex] = ((mixed and 0x7F).toLong() shl newShift) or (newWord and (255L shl newShift).inv())
                ctrl[groupIndex] = (ctrl[groupIndex] and (255L shl shift).inv()) or (128L shl shift)
                elems[newIndex] = elems[i]
                elems[i] = 0
            } else {
                // When the target is still pending, the two values swap and i steps back, so the
                // value that arrived at i is placed on the next pass.
                ctrl[newGroupIndex] = ((mixed and 0x7F).toLong() shl newShift) or (newWord and (255L shl newShift).inv())
                val element = elems[newIndex]
                elems[newIndex] = elems[i]
                elems[i] = element
                i--
            }
            // Keeps the last word in step with the first group after each change.
            ctrl[ctrl.lastIndex] = (ctrl[0] and 72057594037927935L) or Long.MIN_VALUE
            i++
        }

        // Deleted slots are gone now, so the budget rises back to loadLimit minus size.
        updateGrowthLeft()
    }

    /**
     * True when at least one value of the other set was present here.
     */
    fun removeAll(elements: IntSetTable): Boolean {
        val initialSize = size
        removeEachFromSet(elements)
        return initialSize != size
    }

    fun addAllFromSet(elements: IntSetTable): Boolean {
        val initialSize = size
        insertEachFromSet(elements)
        return initialSize != size
    }

    /**
     * Walks the other table's control words except the last. Each byte below 128 marks a live
     * slot, and its value is inserted here. A metadata array shorter than two words gives no pass
     * at all.
     */
    fun insertEachFromSet(elements: IntSetTable) {
        val oldSlots = elements.slots
        val oldCtrl = elements.metadata
        val lastWord = oldCtrl.size - 2
        if (lastWord >= 0) {
            for (i in 0..lastWord) {
                var word = oldCtrl[i]
                val mask =
                        (word.inv() shl 7) and word and -9187201950435737472L
                // Skips words whose eight bytes are all empty or deleted.
                if (mask != -9187201950435737472L) {
                    // Gives 7 for the final word, leaving out its top byte where the sentinel
                    // sits, and 8 for every other word, because (i - lastWord).inv() is negative
                    // only when i equals lastWord.
                    val activeBytes = (8 - (i - lastWord).inv().ushr(31))
                    for (j in 0 until activeBytes) {
                        if ((word and 255L) < 128L) {
                            insertUnchecked(oldSlots[(i shl 3) + j])
                        }
                        // Brings the next control byte into the low position.
                        word = word shr 8
                    }
                    if (activeBytes != 8) {
                        break
                    }
                }
                if (i == lastWord) {
                    break
                }
            }
        }
    }

    /**
     * Removes one value at a time; values that are not present are ignored.
     */
    fun removeEachInt(elements: IntArray) {
        for (element in elements) {
            this.removeAt(element)
        }
    }

    /**
     * Uses the same walk as insertEachFromSet, deleting from this set each live value of the other
     * set.
     */
    fun removeEachFromSet(elements: IntSetTable) {
        val oldSlots = elements.slots
        val oldCtrl = elements.metadata
        val lastWord = oldCtrl.size - 2
        if (lastWord >= 0) {
            for (i in 0..lastWord) {
                var word = oldCtrl[i]
                val mask = (word.inv() shl 7) and word and -9187201950435737472L
                if (mask != -9187201950435737472L) {
                    val activeBytes = (8 - (i - lastWord).inv().ushr(31))
                    for (j in 0 until activeBytes) {
                        if ((word and 255L) < 128L) {
                            removeAt(oldSlots[(i shl 3) + j])
                        }
                        word = word shr 8
                    }
                    if (activeBytes != 8) {
                        break
                    }
                }
                if (i == lastWord) {
                    break
                }
            }
        }
    }
}
