/*
 * Implements an open-addressing map from Int keys to Int values, with slot states packed into a
 * LongArray of control bytes: 0x80 marks an empty slot, 0xFE a deleted one, 0xFF the end of the
 * table, and values below 0x80 a full slot holding seven hash bits. findOrInsertIndex reads eight
 * control bytes at a time along a probe sequence and compares keys only where those seven bits
 * match. When it claims a slot it updates size and growthLeft, and the caller writes the key and
 * value at the returned index. When growthLeft runs out, rehashIfNeeded either reclaims deleted
 * slots in place or moves every entry into new arrays through resizeTo.
 */
package app.ui

class IntIntHashMap(
    expectedSize: Int = 6
) : IntHashBase(null) {

    /**
     * Counts how many more empty (0x80) slots may be claimed before findOrInsertIndex calls
     * rehashIfNeeded. Reusing a deleted slot does not lower it.
     */
    @JvmField
    var growthLeft: Int = 0

    init {
        // A negative expectedSize is reported through ErrorReporter.fail. Otherwise the table is
        // sized from growthFor(expectedSize).
        if (!(expectedSize >= 0)) {
            ErrorReporter.fail(
                StringDecoder.decode(
                    "",
                    (KeyProvider.value() xor 0xffffe6d2.toInt()).toShort(),
                    (KeyProvider.value() xor 0xffffeb4a.toInt()).toShort()
                )
            )
        }
        resize(growthFor(expectedSize))
    }

    /**
     * Builds a control array with every slot empty and the end marker in place, then recomputes
     * growthLeft from the current size.
     */
    private fun allocate(capacity: Int) {
        val control =
            if (capacity == 0)
                emptyControl
            else
                LongArray(((capacity + 15) and 7.inv()) shr 3)

        if (capacity != 0)
            fillLongs(control, 0x8080808080808080uL.toLong())

        this.control = control

        // Marks the byte just past the last slot as the end of the table
        control[capacity shr 3].let {
            // For capacity 7 this is word 0 with shift 56, so the top byte of the first long
            // becomes 0xFF.
            val shift = (capacity and 0x07) shl 3
            val mask = 0xFFL shl shift
            control[capacity shr 3] =
                (it and mask.inv()) or mask
        }

        updateGrowthLeft()
    }

    /**
     * Must run after size or capacity changes, because growthLeft is the growth allowed for the
     * capacity minus the entries already stored.
     */
    private fun updateGrowthLeft() {
        growthLeft = capacityToGrowth(capacity) - size
    }

    /**
     * Returns the first slot on the probe sequence from hash whose control byte is empty or
     * deleted. A free slot must exist, or the loop does not end.
     */
    private fun findFirstEmpty(hash: Int): Int {
        val mask = capacityMask
        var offset = hash and mask
        var stride = 0

        while (true) {
            val control = control
            val index = offset shr 3
            // shift is the bit position of offset's byte inside its long. When shift is 0 the mask
            // below is zero, because a JVM shl by 64 acts as shl by 0 and would otherwise mix in
            // the next long.
            val shift = (offset and 0x07) shl 3
            // Reads the eight control bytes that start at offset
            val word = ((control[index + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                    (control[index] ushr shift)
            // Sets bit 7 of each byte that has bit 7 set and bit 0 clear, which matches 0x80 and
            // 0xFE but not 0xFF or any full byte.
            val empty =
                word and (word.inv() shl 7) and
                        0x8080808080808080uL.toLong()

            if (empty != 0L)
                // Trailing zeros divided by 8 give the byte position of the first match in the
                // group.
                return (offset + (java.lang.Long.numberOfTrailingZeros(empty) shr 3)) and mask

            // The stride grows by 8 each round, so offsets go h, h+8, h+24, h+48, and so on,
            // masked to the table.
            stride += 8
            offset = (offset + stride) and mask
        }
    }

    /**
     * Replaces control, keys and values with fresh arrays and keeps no entries; resizeTo moves the
     * entries back in. A positive request gets at least 7 slots, and 0 leaves a table with no
     * slots.
     */
    private fun resize(newCapacity: Int) {
        val cap =
            if (newCapacity > 0)
                maxOf(7, capacityFor(newCapacity))
            else
                0

        capacityMask = cap

        allocate(capacityMask)

        keys = IntArray(cap)
        values = IntArray(cap)
    }

    /**
     * Calls default only when findSlot reports the key absent, then stores its result.
     */
    fun getOrPut(key: Int, default: () -> Int): Int {
        val slot = findSlot(key)

        if (slot < 0) {
            val value = default()
            putDirect(key, value)
            return value
        }

        return values[slot]
    }

    /**
     * The caller must pass a full slot, as removeKey and removeIfEqual do after findSlot. The slot
     * becomes deleted rather than empty so that probe chains through it stay unbroken. Its key and
     * value are left in place, and growthLeft is not changed.
     */
    fun eraseSlot(index: Int) {
        size--

        val control = control
        val mask = capacityMask
        // Gives the mirror position of index. With mask 7 and index 3 it is ((3 - 7) and 7) + 7 =
        // 11, past the end byte. With mask 15 and index 10 it is 3 + 7 = 10, the slot itself.
        val sameGroup =
            ((index - 7) and mask) +
                    (mask and 7)

        val mirror = (sameGroup shr 3)
        val group = (index shr 3)

        val shift = (index and 0x07) shl 3
        val mask2 = 0xFFL shl shift

        control[group] =
            (control[group] and mask2.inv()) or
                    (0xFEL shl shift)

        control[mirror] = control[group]
    }

    /**
     * Overwrites the value if the key exists, otherwise fills the slot that findOrInsertIndex has
     * just claimed.
     */
    fun insertSlot(key: Int, value: Int) {
        var index = findOrInsertIndex(key)
        // A negative result marks a new slot: -4 inverts to slot 3.
        if (index < 0) index = index.inv()

        keys[index] = key
        values[index] = value
    }

    fun discardKey(key: Int) =
        removeKey(key)

    /**
     * Example: with capacityMask 127, size 99 gives 3168 <= 3175, so the table is rehashed in
     * place, while size 100 gives 3200 and the table grows. Comparing as ULong keeps the products
     * from overflowing.
     */
    fun rehashIfNeeded() {
        // Cleans up deleted slots in place while the table is at most 25/32 full
        if (capacityMask > 8 &&
            size.toULong() * 32UL <= capacityMask.toULong() * 25UL
        ) rehashInPlace()
        else
            resizeTo(nextCapacity(capacityMask))
    }

    /**
     * Absent keys are ignored.
     */
    fun removeKey(key: Int) {
        val slot = findSlot(key)
        if (slot >= 0) eraseSlot(slot)
    }

    /**
     * Shrinks to the capacity needed for the current size and returns how many slots were freed,
     * or 0 if that capacity is not smaller.
     */
    fun trimCapacity(): Int {
        val old = capacityMask
        val newCap = capacityFor(growthFor(size))

        if (newCap < old) {
            resizeTo(newCap)
            return old - capacityMask
        }

        return 0
    }

    /**
     * Inserts each full slot of other through insertSlot, so keys already present here take
     * other's values.
     */
    fun copyFrom(other: IntHashBase) {
        val keys = other.keys
        val values = other.values
        val control = other.control
        // lastGroup is the index of the long holding the last slots and the end byte. The arrays
        // of the mirror bytes lie beyond it.
        val lastGroup = control.size - 2

        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var word = control[group]
                // Skips groups that hold no full slot
                if (((word.inv() shl 7) and word and 0x8080808080808080uL.toLong()) != 0x8080808080808080uL.toLong()) {
                    // Gives 8 for groups before lastGroup, since the inverted negative difference
                    // has a clear sign bit, and 7 for lastGroup, whose top byte is the end marker.
                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                    for (j in 0 until count) {
                        // Full slots are the only control bytes below 0x80.
                        if ((0xFFL and word) < 128L) {
                            val idx = (group shl 3) + j
                            insertSlot(keys[idx], values[idx])
                        }
                        word = word shr 8
                    }
                    // Only the last group scans fewer than 8 bytes, so this ends the walk after
                    // it.
                    if (count != 8) return
                }
                if (group == lastGroup) return
                group++
            }
        }
    }

    fun copyFromSelf(source: IntHashBase) =
        copyFrom(source)

    fun putDirect(key: Int, value: Int) =
        insertSlot(key, value)

    /**
     * Erasing during the walk is fine, since word is a local copy and eraseSlot only marks the
     * slot deleted.
     */
    fun removeIf(predicate: (Int, Int) -> Boolean) {
        val control = control
        val lastGroup = control.size - 2

        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var word = control[group]
                // Skips groups that hold no full slot
                if (((word.inv() shl 7) and word and 0x8080808080808080uL.toLong()) != 0x8080808080808080uL.toLong()) {
                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((0xFFL and word) < 128L) {
                            val idx = (group shl 3) + j
                            if (predicate(keys[idx], values[idx]))
                                eraseSlot(idx)
                        }
                        word = word shr 8
                    }
                    if (count != 8) return
                }
                if (group == lastGroup) return
                group++
            }
        }
    }

    /**
     * Marks every slot empty and rewrites the end byte, leaving keys and values as they are. The
     * emptyControl array itself is not written.
     */
    fun clearAll() {
        size = 0

        if (control !== emptyControl) {
            fillLongs(control, 0x8080808080808080uL.toLong())
            control[capacityMask shr 3].let {
                val shift = (capacityMask and 0x07) shl 3
                val mask = 0xFFL shl shift
                control[capacityMask shr 3] =
                    (it and mask.inv()) or mask
            }
        }

        updateGrowthLeft()
    }

    /**
     * Returns the value stored before, or default if the key was new.
     */
    fun putReturningPrevious(key: Int, value: Int, default: Int): Int {
        var index = findOrInsertIndex(key)
        var previous = default
        if (index < 0) index = index.inv()
        else previous = values[index]

        keys[index] = key
        values[index] = value
        return previous
    }

    /**
     * Returns the slot of key if present. Otherwise it claims a free slot, writes its control
     * byte, raises size and returns the inverted slot index.
     */
    private fun findOrInsertIndex(key: Int): Int {
        // Int.hashCode is the value itself, so the key is mixed by the multiply and shift.
        val scrambled = key.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        // The upper bits pick where probing starts, and the low seven bits are what the control
        // byte stores.
        val h1 = hash ushr 7
        val h2 = hash and 0x7F
        val mask = capacityMask
        var offset = h1 and mask
        var stride = 0

        while (true) {
            val control = control
            val index = offset shr 3
            val shift = (offset and 0x07) shl 3
            val word = ((control[index + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                    (control[index] ushr shift)
            // 72340172838076673 is 0x0101010101010101, which copies h2 into all eight bytes, so
            // matching bytes become zero and the zero-byte test flags them.
            val h2Long = h2.toLong()
            // Bytes of the group that equal h2
            val match = word xor (h2Long * 72340172838076673L)
            var matches = match.inv() and (match - 72340172838076673L) and 0x8080808080808080uL.toLong()

            // A flagged byte can be a false hit, so each one is confirmed by comparing the key.
            while (matches != 0L) {
                val idx = ((java.lang.Long.numberOfTrailingZeros(matches) shr 3) + offset) and mask
                if (keys[idx] == key) return idx
                matches = matches and (matches - 1L)
            }

            // An empty slot in the group means the key is absent
            if (((word.inv() shl 6) and word and 0x8080808080808080uL.toLong()) != 0L) {
                // The slot actually used may be an earlier deleted slot on the same probe
                // sequence, since findFirstEmpty also accepts 0xFE.
                var target = findFirstEmpty(h1)

                // Growth is exhausted only when claiming a truly empty slot; a deleted slot can be
                // reused without rehashing. After a rehash the arrays have changed, so the target
                // is found again.
                if (growthLeft == 0 &&
                    ((this.control[target shr 3] shr ((target and 0x07) shl 3)) and 0xFFL) != 0xFEL
                ) {
                    rehashIfNeeded()
                    target = findFirstEmpty(h1)
                }

                size++
                val newControl = this.control
                val targetIndex = target shr 3
                val prev = newControl[targetIndex]
                val targetShift = (target and 0x07) shl 3

                // growthLeft drops only when the claimed byte was 0x80.
                growthLeft -= if (((prev shr targetShift) and 0xFFL) != 0x80L) 0 else 1

                val currentMask = capacityMask
                val updated = ((0xFFL shl targetShift).inv() and prev) or (h2Long shl targetShift)
                newControl[targetIndex] = updated
                // Writes the updated word again at the mirror position, so that reads spanning
                // past the end byte see the same bytes.
                newControl[(((target - 7) and currentMask) + (currentMask and 7)) shr 3] = updated

                return target.inv()
            }

            stride += 8
            offset = (offset + stride) and mask
        }
    }

    /**
     * Removes the entry only when it exists and holds exactly expected.
     */
    fun removeIfEqual(
        key: Int,
        expected: Int
    ): Boolean {
        val slot = findSlot(key)
        if (slot >= 0 && values[slot] == expected) {
            eraseSlot(slot)
            return true
        }
        return false
    }

    /**
     * Builds new arrays through resize, then places each full old slot at the first free probe
     * slot of the new table. No key comparisons are needed, since the keys are already distinct.
     */
    fun resizeTo(newCapacity: Int) {
        val old = control
        val oldKeys = keys
        val oldValues = values
        val oldCap = capacityMask

        resize(newCapacity)

        val newControl = control
        val newKeys = keys
        val newValues = values
        val newMask = capacityMask

        for (i in 0 until oldCap) {
            val byte = (old[i shr 3] shr ((i and 0x07) shl 3)) and 0xFFL
            if (byte < 0x80L) {
                val key = oldKeys[i]
                val scrambled = key.hashCode() * -862048943
                val hash = scrambled xor (scrambled shl 16)

                // findFirstEmpty reads this.control, which resize has already replaced with the
                // new array.
                val target = findFirstEmpty(hash ushr 7)

                val shift = (target and 0x07) shl 3
                val mask = 0xFFL shl shift

                val updated =
                    (newControl[target shr 3] and mask.inv()) or ((hash and 0x7F).toLong() shl shift)

                newControl[target shr 3] = updated
                newControl[(((target - 7) and newMask) + (newMask and 7)) shr 3] = updated

                newKeys[target] = key
                newValues[target] = oldValues[i]
            }
        }
    }

    /**
     * Reclaims deleted slots without allocating, then recomputes growthLeft. Each entry ends up
     * within the probe group its hash selects.
     */
    fun rehashInPlace() {
        val control = control
        val mask = capacityMask
        val keys = keys
        val values = values

        val groups = (mask + 7) shr 3

        // Deleted slots become empty and full slots become deleted
        for (g in 0 until groups) {
            // Per byte: a full byte gives word byte 0, inverted to 0xFF, plus 0, masked to 0xFE.
            // Bytes with bit 7 set give 0x80, inverted to 0x7F, plus 1, which is 0x80.
            val word = control[g] and 0x8080808080808080uL.toLong()
            control[g] = 0xFEFEFEFEFEFEFEFEuL.toLong() and (word.inv() + (word ushr 7))
        }

        // The pass above also turned the end byte into 0x80, so the top byte of the long before
        // findEnd's index is set back to 0xFF.
        val endIndex = findEnd(control)
        control[endIndex - 1] =
            (control[endIndex - 1] and 0xFFFFFFFFFFFFFFL) or 0xFF00000000000000uL.toLong()

        control[endIndex] = control[0]

        var i = 0
        // Scans slots 0 until mask. A slot can be revisited after a swap.
        while (i != mask) {
            val groupIndex = i shr 3
            val word = control[groupIndex]
            val shift = (i and 0x07) shl 3
            val byte = (word shr shift) and 0xFFL

            // Only bytes equal to 0xFE, the entries that were full before the pass, still need
            // placing.
            if (byte == 0x80L || byte != 0xFEL) {
                i++
                continue
            }

            val scrambled = keys[i].hashCode() * -862048943
            val hash = scrambled xor (scrambled shl 16)
            val h1 = hash ushr 7
            val target = findFirstEmpty(h1)
            // Slots are compared by their group distance from probe, modulo the table, to see
            // whether moving would change which group holds the entry.
            val probe = h1 and mask
            val h2 = (hash and 0x7F).toLong()

            // Still in its probe group: only the control byte is restored
            if (((target - probe) and mask) / 8 == ((i - probe) and mask) / 8) {
                control[groupIndex] =
                    (h2 shl shift) or ((0xFFL shl shift).inv() and control[groupIndex])
                // Keeps the long at findEnd equal to word 0 in its low seven bytes, with 0x80 on
                // top, after each change.
                control[findEnd(control)] =
                    (control[0] and 0xFFFFFFFFFFFFFFL) or 0x8000000000000000uL.toLong()
                i++
                continue
            }

            val seg = target shr 3
            val segWord = control[seg]
            val segShift = (target and 0x07) shl 3

            // The target is free, so the entry moves there and its old slot becomes empty.
            if (((segWord shr segShift) and 0xFFL) == 0x80L) {
                control[seg] =
                    (h2 shl segShift) or (segWord and (0xFFL shl segShift).inv())
                control[groupIndex] =
                    (control[groupIndex] and (0xFFL shl shift).inv()) or
                            (0x80L shl shift)

                keys[target] = keys[i]
                keys[i] = 0
                values[target] = values[i]
                values[i] = 0
            } else {
                // The target holds another entry still marked 0xFE, so the two are swapped.
                control[seg] =
                    (h2 shl segShift) or (segWord and (0xFFL shl segShift).inv())

                val tmpKey = keys[target]
                keys[target] = keys[i]
                keys[i] = tmpKey

                val tmpValue = values[target]
                values[target] = values[i]
                values[i] = tmpValue

                // Cancels the i++ below, so the entry swapped into slot i is placed next.
                i--
            }

            control[findEnd(control)] =
                (control[0] and 0xFFFFFFFFFFFFFFL) or 0x8000000000000000uL.toLong()

            i++
        }

        updateGrowthLeft()
    }

    /**
     * Removes each key in array. Keys that are absent or repeated are skipped.
     */
    fun removeAllKeys(array: IntArray) {
        for (k in array) removeKey(k)
    }

    /**
     * Walks the full slots of the given IntSetTable in the same way as copyFrom and removes each
     * of its keys from this map.
     */
    fun removeAllIn(keys: IntSetTable) {
        val arr = keys.keys
        val control = keys.control
        val lastGroup = control.size - 2

        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var word = control[group]
                // Skips groups that hold no full slot
                if (((word.inv() shl 7) and word and 0x8080808080808080uL.toLong()) != 0x8080808080808080uL.toLong()) {
                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((0xFFL and word) < 128L) {
                            removeKey(arr[(group shl 3) + j])
                        }
                        word = word shr 8
                    }
                    if (count != 8) return
                }
                if (group == lastGroup) return
                group++
            }
        }
    }

    /**
     * Only the first list.size items are read.
     */
    fun removeAllFromList(list: IntList) {
        val items = list.items
        val count = list.size
        for (i in 0 until count) removeKey(items[i])
    }
}
