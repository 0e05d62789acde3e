/*
 * Maps Int keys to Long values by open addressing over parallel key and value arrays, steered by a
 * control-byte array in which 0x80 marks empty, 0xFE deleted, 0xFF the end sentinel, and a byte
 * below 128 a live slot's seven-bit hash tag. findOrInsertIndex and findEmptySlot split a key's
 * hash into a probe start and a tag, then test eight control bytes at once as one Long. Inserts
 * spend growthLeft; at zero, adjustStorage either cleans deleted markers in place or rehashes
 * larger. Every control write also updates a mirror of the first group placed after the sentinel.
 */
package app.ui

class IntLongMap(expectedSize: Int = 6) : LongMapBase() {
    /**
     * Empty slots still claimable before an insert must call adjustStorage; reusing a deleted slot
     * does not consume it, and initGrowthLeft resets it to maxLoad minus size.
     */
    @JvmField
    var growthLeft: Int = 0

    init {
        // A negative expectedSize is rejected before any arrays exist.
        if (!(expectedSize >= 0)) {
            Preconditions.throwIllegalArgumentException(
                StringCipher.decode(
                    "",
                    (CipherKey.current() xor 0x306b).toShort(),
                    (CipherKey.current() xor 0x18e0).toShort()
                )
            )
        }
        // allocate sets capacity, control bytes, key and value arrays and growthLeft together.
        allocate(HashUtils.capacityFor(expectedSize))
    }

    /**
     * Returns the stored value on a hit; otherwise stores and returns defaultValue's result.
     */
    fun getOrPut(key: Int, defaultValue: () -> Long): Long {
        val i = findKeyIndex(key)
        if (i >= 0) return values[i]
        // defaultValue runs only on a miss, and the store afterwards probes again instead of
        // reusing i.
        val v = defaultValue()
        set(key, v)
        return v
    }

    operator fun set(key: Int, value: Long) {
        put(key, value)
    }

    fun put(key: Int, value: Long) {
        // A negative result is the bitwise inverse of a newly claimed slot, e.g. -6 means slot 5,
        // whose control byte already holds the key's tag.
        val raw = findOrInsertIndex(key)
        val i = if (raw >= 0) raw else raw.inv()
        keys[i] = key
        values[i] = value
    }

    /**
     * Removes only when the key exists and its value equals expectedValue; returns whether it
     * removed.
     */
    fun removeIfPresent(key: Int, expectedValue: Long): Boolean {
        val i = findKeyIndex(key)
        if (i >= 0 && values[i] == expectedValue) {
            removeSlot(i)
            return true
        }
        return false
    }

    /**
     * Stores [value] under [key] and returns the previous value, or [ifAbsent] if the key was new.
     */
    fun putIfAbsentValue(key: Int, value: Long, ifAbsent: Long): Long {
        var index = findOrInsertIndex(key)
        var previous = ifAbsent
        if (index < 0) {
            index = index.inv()
        } else {
            previous = values[index]
        }
        keys[index] = key
        values[index] = value
        return previous
    }

    fun clear() {
        _size = 0
        // A zero-capacity table has no slots to reset, so the HashUtils.emptyControl array is left
        // unwritten.
        if (control !== HashUtils.emptyControl) {
            // Every byte becomes 0x80, the empty marker, the mirror word included.
            java.util.Arrays.fill(control, -0x7f7f7f7f7f7f7f80L)
            val c = _capacity
            // Puts the 0xFF sentinel at byte index capacity: with capacity 15 that is word 1,
            // shift 56.
            val mask = 255L shl ((c and 7) shl 3)
            control[c shr 3] = control[c shr 3] and mask.inv() or mask
        }
        // All slots are empty again, so the growth budget is recomputed from the zero size.
        initGrowthLeft()
    }

    /**
     * Copies every live entry of other, overwriting values of keys already present, by scanning
     * other's control words directly.
     */
    fun putAll(other: LongMapBase) {
        val ok = other.keys
        val ov = other.values
        val oc = other.control
        // The last word is the mirror, so words 0 through lastOff hold the real slot bytes and the
        // sentinel.
        val lastOff = oc.size - 2
        if (lastOff >= 0) {
            var off = 0
            while (true) {
                var bits = oc[off]
                // Skips words whose eight bytes are all empty or deleted; a live byte or the
                // sentinel fails this test.
                if (((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // count is 8 for each word before lastOff and 7 for lastOff, which leaves out
                    // the sentinel: with capacity 15, word 0 covers slots 0-7 and word 1 slots
                    // 8-14.
                    val count = 8 - (off - lastOff).inv().ushr(31)
                    repeat(count) {
                        // Bytes below 128 are live tags; bits is shifted so the current slot's
                        // byte is lowest.
                        if ((bits and 255L) < 128L) {
                            val slot = off shl 3 or it
                            put(ok[slot], ov[slot])
                        }
                        bits = bits shr 8
                    }
                    // Only the last word has count 7, so finishing it ends the scan.
                    if (count != 8) return
                }
                if (off == lastOff) return
                off++
            }
        }
    }

    operator fun plusAssign(other: LongMapBase) {
        putAll(other)
    }

    fun removeKey(key: Int) {
        val i = findKeyIndex(key)
        if (i >= 0) removeSlot(i)
    }

    operator fun minusAssign(key: Int) {
        removeKey(key)
    }

    /**
     * Absent keys are ignored, so duplicates in keysToRemove do no harm.
     */
    fun removeAllKeys(keysToRemove: IntArray) {
        for (k in keysToRemove) removeKey(k)
    }

    /**
     * Removes every element of other, walking the set's control words with the same live-byte scan
     * as putAll.
     */
    operator fun minusAssign(other: IntSetBase) {
        val elements = other.elements
        val ctl = other.control
        val lastOff = ctl.size - 2
        if (lastOff >= 0) {
            var off = 0
            while (true) {
                var bits = ctl[off]
                if (((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - (off - lastOff).inv().ushr(31)
                    for (j in 0 until count) {
                        if ((bits and 255L) < 128L) {
                            removeKey(elements[(off shl 3) + j])
                        }
                        bits = bits shr 8
                    }
                    if (count != 8) return
                }
                if (off == lastOff) return
                off++
            }
        }
    }

    /**
     * Only the first _size entries of content are used; repeated or absent keys are no-ops.
     */
    operator fun minusAssign(other: IntListBase) {
        val content = other.content
        val count = other._size
        for (i in 0 until count) {
            removeKey(content[i])
        }
    }

    /**
     * Removing during the scan works because removeSlot only turns a control byte into a deleted
     * marker; no entry moves, and bits is a copy taken before the word's slots are visited.
     */
    fun removeAllMatching(predicate: (Int, Long) -> Boolean) {
        val ctl = control
        val lastOff = ctl.size - 2
        if (lastOff >= 0) {
            var off = 0
            while (true) {
                var bits = ctl[off]
                if (((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val limit = 8 - (off - lastOff).inv().ushr(31)
                    for (j in 0 until limit) {
                        if ((bits and 255L) < 128L) {
                            val slot = (off shl 3) + j
                            if (predicate(keys[slot], values[slot])) removeSlot(slot)
                        }
                        bits = bits shr 8
                    }
                    if (limit != 8) return
                }
                if (off == lastOff) return
                off++
            }
        }
    }

    /**
     * Shrinks the backing arrays to the smallest capacity that fits the current size and returns
     * how many slots were released.
     */
    fun trimToSize(): Int {
        val previousCapacity = _capacity
        // Returns 0 when the capacity HashUtils gives for the current size is not smaller than the
        // existing one.
        val newCapacity = HashUtils.capacityFor2(HashUtils.capacityFor(_size))
        if (newCapacity < previousCapacity) {
            rehash(newCapacity)
            // Measured after rehash, so it reflects the capacity allocate actually chose.
            return previousCapacity - _capacity
        }
        return 0
    }

    /** Marks the slot as deleted, mirroring the change into the cloned tail group. */
    fun removeSlot(index: Int) {
        // The key and value stay in the arrays and growthLeft is unchanged; findEmptySlot can
        // later hand this slot out again.
        _size--
        val ctl = control
        val cap = _capacity
        val word = index shr 3
        val shift = (index and 7) shl 3
        // Writes 0xFE, the deleted marker, so lookups keep probing past this slot instead of
        // stopping as they do on an empty byte.
        val updated = (ctl[word] and (255L shl shift).inv()) or (254L shl shift)
        ctl[word] = updated
        // Mirrors the word: with capacity 15, slot 2 gives ((2 - 7) and 15) + 7 = 18, word 2, the
        // copy of the first group; slots from 7 upward map back to their own word.
        ctl[(((index - 7) and cap) + (cap and 7)) shr 3] = updated
    }

    private fun findOrInsertIndex(key: Int): Int {
        // Mixes the key with a multiplication and an xor-shift before splitting it.
        val h = key.hashCode() * -0x3361d2af
        val hm = h xor (h shl 16)
        // hc, the upper bits, picks the probe start; h2, the low seven bits, is the tag a live
        // control byte holds.
        val hc = hm ushr 7
        val h2 = (hm and 127).toLong()
        val mask = _capacity
        var off = hc and mask
        var step = 0
        while (true) {
            val ctl = control
            val word = off shr 3
            val shift = (off and 7) shl 3
            // Reads the eight control bytes starting at byte off, borrowing from the next word;
            // the sign mask drops that borrow when shift is 0, since a 64-bit shift by 64 would
            // leave ctl[word + 1] unshifted.
            val group = ((ctl[word + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or (ctl[word] ushr shift)
            val matched = group xor (h2 * 0x0101010101010101L)
            // Xor zeroes bytes equal to the tag and this zero-byte test sets their top bits; a
            // flagged byte may still not match, which the key comparison settles.
            var combined = matched.inv() and (matched - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (combined != 0L) {
                // Trailing zeros divided by 8 give the byte index within the group, wrapped by the
                // mask.
                val slot = ((java.lang.Long.numberOfTrailingZeros(combined) shr 3) + off) and mask
                if (keys[slot] == key) return slot
                combined = combined and (combined - 1L)
            }
            // An empty slot in this group means the key is absent: claim a slot for it
            if (((group.inv() shl 6) and group and -0x7f7f7f7f7f7f7f80L) != 0L) {
                // The slot found may be empty or deleted, and may lie in an earlier group of the
                // probe sequence than the current one.
                var slot = findEmptySlot(hc)
                // Only claiming an empty slot needs growth, so a deleted slot is reused even at
                // zero; after adjustStorage the layout has changed and the slot is searched again.
                if (growthLeft == 0 && ((control[slot shr 3] shr ((slot and 7) shl 3)) and 255L) != 254L) {
                    adjustStorage()
                    slot = findEmptySlot(hc)
                }
                _size++
                val limit = growthLeft
                val ctl2 = control
                val slotWord = slot shr 3
                val prev = ctl2[slotWord]
                val slotShift = (slot and 7) shl 3
                // Decrements growthLeft only when the claimed byte was 0x80, in line with the
                // check above.
                growthLeft = limit - (if (((prev shr slotShift) and 255L) != 128L) 0 else 1)
                val cap2 = _capacity
                val updated = ((255L shl slotShift).inv() and prev) or (h2 shl slotShift)
                ctl2[slotWord] = updated
                ctl2[(((slot - 7) and cap2) + (cap2 and 7)) shr 3] = updated
                // Inverted so callers can tell a new slot from a hit; the caller writes the key
                // and value.
                return slot.inv()
            }
            // Steps grow by 8 each round, so offsets from the start run 0, 8, 24, 48, all wrapped
            // by the mask.
            step += 8
            off = (off + step) and mask
        }
    }

    private fun findEmptySlot(hashCode: Int): Int {
        val mask = _capacity
        var off = hashCode and mask
        var step = 0
        while (true) {
            val ctl = control
            val word = off shr 3
            val shift = (off and 7) shl 3
            val group = ((ctl[word + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or (ctl[word] ushr shift)
            // Flags bytes with the top bit set and bit 0 clear, that is 0x80 empty and 0xFE
            // deleted, but neither live bytes nor the 0xFF sentinel.
            val empty = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (empty != 0L) return (off + (java.lang.Long.numberOfTrailingZeros(empty) shr 3)) and mask
            step += 8
            off = (off + step) and mask
        }
    }

    private fun allocate(size: Int) {
        // A positive request yields at least 7 slots; 0 leaves the table without slots.
        val newCapacity = if (size > 0) maxOf(7, HashUtils.capacityFor2(size)) else 0
        _capacity = newCapacity
        setControlBytes(newCapacity)
        keys = IntArray(newCapacity)
        values = LongArray(newCapacity)
    }

    private fun setControlBytes(capacity: Int) {
        // One byte per slot plus the sentinel, rounded up to whole words, plus one mirror word:
        // capacity 7 gives 2 words, 15 gives 3, every byte starting as 0x80.
        control = if (capacity == 0) HashUtils.emptyControl
        else LongArray(((capacity + 15) and 7.inv()) shr 3).also { java.util.Arrays.fill(it, -0x7f7f7f7f7f7f7f80L) }
        val firstByte = capacity shr 3
        val mask = 255L shl ((capacity and 7) shl 3)
        // Sets byte index capacity to 0xFF, an end marker that neither the free-slot tests nor the
        // live-byte test accept.
        control[firstByte] = control[firstByte] and mask.inv() or mask
        initGrowthLeft()
    }

    private fun initGrowthLeft() {
        // The budget is maxLoad of the capacity minus the entries already stored.
        growthLeft = HashUtils.maxLoad(capacity) - _size
    }

    /**
     * Compacts the table in place when enough slots are deleted, otherwise grows it to the next
     * capacity.
     */
    fun adjustStorage() {
        // Cleans in place when there are more than 8 slots and at most 25/32 of them live:
        // capacity 15 with 11 entries gives 352 <= 375 and cleans, 12 entries gives 384 > 375 and
        // grows; ULong keeps the products from overflowing.
        if (_capacity > 8 && _size.toULong() * 32UL <= _capacity.toULong() * 25UL) {
            removeDeletedMarkers()
            return
        }
        // Otherwise grows to HashUtils.nextCapacity and re-inserts every live entry.
        rehash(HashUtils.nextCapacity(_capacity))
    }

    /**
     * Swaps in new backing arrays of the given capacity and re-inserts all live entries.
     */
    fun rehash(newCapacity: Int) {
        val oldControl = control
        val oldKeys = keys
        val oldValues = values
        val oldCapacity = _capacity

        // Reallocate
        allocate(newCapacity)

        // allocate replaced the arrays and already set growthLeft from the unchanged _size, so the
        // re-inserted entries are counted.
        val newControl = control
        val newKeys = keys
        val newValues = values
        val mask = _capacity

        // Re-insert live entries
        for (i in 0 until oldCapacity) {
            // Only live bytes, below 128, are copied; deleted slots are dropped.
            if ((oldControl[i shr 3] shr ((i and 7) shl 3) and 255L) < 128L) {
                val key = oldKeys[i]
                val h = key.hashCode() * -0x3361d2af
                val hm = h xor (h shl 16)
                val hc = hm ushr 7
                // Keys are already distinct, so no key comparison is needed and the first free
                // slot on the probe path is taken.
                val newSlot = findEmptySlot(hc)
                val h2 = hm and 127

                val word = newSlot shr 3
                val shift = (newSlot and 7) shl 3
                val updated = (newControl[word] and (255L shl shift).inv()) or (h2.toLong() shl shift)
                newControl[word] = updated
                // Keeps the mirror group in step, as removeSlot does.
                newControl[(((newSlot - 7) and mask) + (mask and 7)) shr 3] = updated

                newKeys[newSlot] = key
                newValues[newSlot] = oldValues[i]
            }
        }
    }

    /**
     * Turns deleted markers back into empty slots and moves live entries to their preferred
     * groups without changing the capacity.
     */
    fun removeDeletedMarkers() {
        val ctl = control
        val cap = _capacity
        val ks = keys
        val vs = values
        // Only the real slot words are rewritten here; the mirror is rebuilt from word 0
        // afterwards.
        val words = (cap + 7) shr 3
        for (i in 0 until words) {
            val l = ctl[i] and -0x7f7f7f7f7f7f7f80L
            // Per byte, free bytes (top bit set) become 0x80 and live bytes become 0xFE, marking
            // entries still to place: a live 0x35 turns into 0xFF, then 0xFE after the mask.
            ctl[i] = -0x0101010101010102L and (l.inv() + (l ushr 7))
        }
        val last = ctl.lastIndex
        val beforeLast = last - 1
        // The rewrite also turned the sentinel into 0x80, so the top byte of the word before the
        // mirror is set back to 0xFF, the sentinel position for capacities such as 7 and 15.
        ctl[beforeLast] = (ctl[beforeLast] and 0x00ffffffffffffffL) or -0x0100000000000000L
        // Copies word 0 into the mirror so wrapped group reads see the new bytes.
        ctl[last] = ctl[0]
        var index = 0
        while (index != cap) {
            val word = index shr 3
            val l = ctl[word]
            val shift = (index and 7) shl 3
            val b = (l shr shift) and 255L
            // Only 0xFE bytes, entries not yet placed, need work; empty and already placed bytes
            // are passed over.
            if (b == 128L || b != 254L) {
                index++
                continue
            }
            val h = ks[index].hashCode() * -0x3361d2af
            val hm = h xor (h shl 16)
            val hc = hm ushr 7
            // target is the first empty or still unplaced slot on the key's probe path.
            val target = findEmptySlot(hc)
            val probeStart = hc and cap
            // Compares which probe group, counted from probeStart, holds target and index; the
            // same group means moving gains nothing.
            if (((target - probeStart) and cap) / 8 == ((index - probeStart) and cap) / 8) {
                // Already in the right group: just restore its hash byte
                ctl[word] = ((hm and 127).toLong() shl shift) or ((255L shl shift).inv() and ctl[word])
                ctl[ctl.lastIndex] = (ctl[0] and 0x00ffffffffffffffL) or Long.MIN_VALUE
                index++
                continue
            }
            val targetWord = target shr 3
            val targetBits = ctl[targetWord]
            val targetShift = (target and 7) shl 3
            // An empty target takes the entry and the old slot becomes empty, its key and value
            // zeroed.
            if (((targetBits shr targetShift) and 255L) == 128L) {
                ctl[targetWord] = ((hm and 127).toLong() shl targetShift) or (targetBits and (255L shl targetShift).inv())
                ctl[word] = (ctl[word] and (255L shl shift).inv()) or (128L shl shift)
                ks[target] = ks[index]
                ks[index] = 0
                vs[target] = vs[index]
                vs[index] = 0L
            } else {
                // Target still holds an entry to relocate: swap and revisit this slot
                ctl[targetWord] = ((hm and 127).toLong() shl targetShift) or (targetBits and (255L shl targetShift).inv())
                // The displaced entry now sits at index, still marked 0xFE, so the index-- below
                // followed by the increment processes index again.
                val swappedKey = ks[target]
                ks[target] = ks[index]
                ks[index] = swappedKey
                val swappedValue = vs[target]
                vs[target] = vs[index]
                vs[index] = swappedValue
                index--
            }
            // Refreshes the mirror after every change, with its top byte set to 0x80.
            ctl[ctl.lastIndex] = (ctl[0] and 0x00ffffffffffffffL) or Long.MIN_VALUE
            index++
        }
        // No deleted markers remain, so the growth budget is recomputed from the live size.
        initGrowthLeft()
    }
}
