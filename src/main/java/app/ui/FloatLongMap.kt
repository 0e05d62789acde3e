/*
 * Implements an open-addressing hash map from Float keys to Long values, with slot states packed
 * eight per Long word in a control array: 0x80 marks an empty slot, 0xfe a deleted one, and 0xff
 * the sentinel at index capacity. A full slot holds the low seven hash bits. The last word mirrors
 * word 0 so that eight-byte reads can run past the end. Lookups and inserts both go through
 * findIndex, which probes eight bytes at a time and claims the slot for a new key before set
 * writes it. When growthLeft runs out, adjustStorage rebuilds the table in place or resizes it,
 * and the bulk operations scan the control words group by group.
 */
package app.ui

internal class FloatLongMap(
    initialCapacity: Int = 6
) : PrimitiveMapBase() {

    /**
     * Count of empty slots that inserts may still claim. findIndex lowers it only when it fills a
     * truly empty byte, and resetGrowthLeft recomputes it as growth for the capacity minus _size.
     */
    @JvmField
    var growthLeft = 0

    /**
     * Sizes the control array for capacity+1 bytes plus the mirrored tail, e.g. capacity 15 gives
     * (30 and -8) shr 3 = 3 words. Every byte starts as 0x80, because the fill value is
     * 0x8080808080808080.
     */
    private fun initControl(capacity: Int) {
        val c = if (capacity == 0) {
            HashMath.EMPTY_CONTROL
        } else {
            LongArray((capacity + 15 and 7.inv()) shr 3).also { ArrayOpsKt2.fillLongs(it, -0x7f7f7f7f7f7f7f80L) }
        }
        control = c

        // Mark the sentinel slot
        val sentIdx = (capacity and 7) shl 3
        val sentWord = capacity shr 3
        c[sentWord] = (c[sentWord] and (0xffL shl sentIdx).inv()) or (0xffL shl sentIdx)

        // Growth is recomputed after the control bytes exist and subtracts the current _size, so
        // resizeStorage starts with room already reserved for the entries it is about to reinsert.
        resetGrowthLeft()
    }

    private fun allocate(capacity: Int) {
        // A zero request keeps the shared EMPTY_CONTROL and empty arrays; any other request is
        // normalized and raised to at least 7.
        val newCapacity = if (capacity > 0) maxOf(7, HashMath.normalizeCapacity(capacity)) else 0
        _capacity = newCapacity
        initControl(newCapacity)
        keys    = FloatArray(newCapacity)
        values  = LongArray(newCapacity)
    }

    init {
        // A negative capacity is rejected through Preconditions.fail, and the loop below assembles
        // that failure's message from code points.
        if (initialCapacity < 0) {
            val k1 = (SeedGenerator.nextShort() xor -1162).toShort()
            val k2 = (SeedGenerator.nextShort() xor -31204).toShort()
            val out = IntArray("".length)
            val cursor = StringCursor("")
            var p = 0
            while (cursor.hasNext()) {
                val cp = cursor.nextCodePoint()
                val e = CharEntry.of(cp)
                out[p] = e.decode(e.encode(cp) - (k1 + p) - k2)
                p++
            }
            Preconditions.fail(String(out, 0, p))
        }
        allocate(HashMath.roundUpCapacity(initialCapacity))
    }

    private fun resetGrowthLeft() {
        growthLeft = HashMath.capacityToGrowth(capacity) - _size
    }

    /**
     * Only full control bytes make a slot live, so resetting every byte to empty and re-marking
     * the sentinel clears the map without touching keys or values. A capacity-zero map leaves its
     * shared control array alone.
     */
    fun clear() {
        _size = 0
        val c = control
        if (c !== HashMath.EMPTY_CONTROL) {
            ArrayOpsKt2.fillLongs(c, -0x7f7f7f7f7f7f7f80L)
            val sentIdx = (_capacity and 7) shl 3
            val sentWord = _capacity shr 3
            c[sentWord] = (c[sentWord] and (0xffL shl sentIdx).inv()) or (0xffL shl sentIdx)
        }
        resetGrowthLeft()
    }

    /**
     * findIndex returns either the slot of an existing key or the bitwise inverse of a slot it has
     * already marked full, so a negative result is inverted to get the slot to write, e.g. -6
     * becomes 5.
     */
    operator fun set(key: Float, value: Long) {
        val idx = findIndex(key).let { if (it >= 0) it else it.inv() }
        keys[idx] = key
        values[idx] = value
    }

    operator fun plusAssign(from: PrimitiveMapBase) {
        putAll(from)
    }

    fun put(key: Float, value: Long) {
        set(key, value)
    }

    // Reclaim deleted slots in place while the table is not too full, otherwise grow
    fun adjustStorage() {
        // In-place rehashing is chosen only for tables over 8 slots whose UnsignedMath.times
        // product of _size and 32 is no greater, as an unsigned long, than that of _capacity and
        // 25.
        if (_capacity > 8 && java.lang.Long.compareUnsigned(UnsignedMath.times(_size.toLong(), 32L), UnsignedMath.times(_capacity.toLong(), 25L)) <= 0) {
            rehashInPlace()
            return
        }
        resizeStorage(HashMath.nextCapacity(_capacity))
    }

    /**
     * A non-negative index from findIndexOrNull means the key is present. Otherwise defaultValue
     * runs before any slot is claimed, so a throwing lambda leaves the map unchanged.
     */
    fun getOrPut(key: Float, defaultValue: () -> Long): Long {
        val idx = findIndexOrNull(key)
        if (idx >= 0) return values[idx]
        val v = defaultValue()
        put(key, v)
        return v
    }

    /**
     * Re-inserts every full slot of other through set, so keys already present here take the other
     * map's values.
     */
    fun putAll(other: PrimitiveMapBase) {
        val ok = other.keys      // FloatArray
        val ov = other.values    // LongArray
        val oc = other.control   // LongArray

        // Iterate control bytes in chunks of 8
        val groups = oc.size - 2   // index of the last group
        for (g in 0..groups) {
            var w = oc[g]
            // Fast skip: if all 8 slots are empty or deleted, skip
            if (((w.inv() shl 7) and w and -0x7f7f7f7f7f7f7f80L) == -0x7f7f7f7f7f7f7f80L) continue
            // The last group holds only 7 slots
            val count = 8 - ((g - groups).inv() ushr 31)
            for (i in 0 until count) {
                if ((w and 0xffL) < 0x80L) {  // full slot
                    val slot = (g shl 3) + i
                    set(ok[slot], ov[slot])
                }
                w = w shr 8
            }
            if (count != 8) return
        }
    }

    /**
     * Marks the slot 0xfe and decrements _size but leaves the key, the value and growthLeft as
     * they are. A later insert can therefore reuse the slot without spending growth.
     */
    fun eraseAt(idx: Int) {
        _size--
        val c = control
        val cap = _capacity
        // Mark the slot and its cloned control byte as deleted
        val byteIdx = idx shr 3
        val shift = (idx and 7) shl 3
        val updated = (c[byteIdx] and (0xffL shl shift).inv()) or (0xfeL shl shift)
        c[byteIdx] = updated
        // For idx below 7 this index lands on the last word, which mirrors word 0, e.g. capacity
        // 15 and idx 3 give (12 + 7) shr 3 = 2. For larger idx it resolves back to idx's own word.
        c[(((idx - 7) and cap) + (cap and 7)) shr 3] = updated
    }

    fun remove(key: Float) {
        val idx = findIndexOrNull(key)
        if (idx >= 0) {
            eraseAt(idx)
        }
    }

    /**
     * Shrinks to the capacity that _size needs and returns how many slots were released, or 0 when
     * the table is already that small; a shrink from 127 to 15 would return 112.
     */
    fun trim(): Int {
        val cap = _capacity
        val target = HashMath.normalizeCapacity(HashMath.roundUpCapacity(_size))
        if (target < cap) {
            resizeStorage(target)
            return cap - _capacity
        }
        return 0
    }

    operator fun minusAssign(key: Float) {
        remove(key)
    }

    /**
     * eraseAt runs for each entry the predicate accepts, so true means the entry is removed. The
     * local copy w keeps the group's original bytes while eraseAt rewrites control.
     */
    fun retainIf(predicate: (Float, Long) -> Boolean) {
        val c = control
        val groups = c.size - 2
        for (g in 0..groups) {
            var w = c[g]
            if (((w.inv() shl 7) and w and -0x7f7f7f7f7f7f7f80L) == -0x7f7f7f7f7f7f7f80L) continue
            val count = 8 - ((g - groups).inv() ushr 31)
            for (i in 0 until count) {
                if ((w and 0xffL) < 0x80L) {
                    val slot = (g shl 3) + i
                    if (predicate(keys[slot], values[slot])) eraseAt(slot)
                }
                w = w shr 8
            }
            if (count != 8) return
        }
    }

    /**
     * Returns the value the key held before, or defaultValue when findIndex had to claim a new
     * slot.
     */
    fun put(key: Float, value: Long, defaultValue: Long): Long {
        var idx = findIndex(key)
        var previous = defaultValue
        if (idx < 0) {
            idx = idx.inv()
        } else {
            previous = values[idx]
        }
        keys[idx] = key
        values[idx] = value
        return previous
    }

    operator fun minusAssign(keyArray: FloatArray) {
        for (key in keyArray) {
            remove(key)
        }
    }

    // Returns the key's slot, or the inverted slot claimed for a new key
    private fun findIndex(key: Float): Int {
        // The hash is scrambled by the multiply and by an xor with itself shifted left 16. The
        // bits above the lowest seven pick the probe start, and the lowest seven become a full
        // slot's control byte, which keeps it below 0x80.
        val h = key.hashCode() * -862048943
        val mixed = h xor (h shl 16)
        val h1 = mixed ushr 7
        val h2 = mixed and 0x7F
        // _capacity serves as the mask for every offset, so probe positions wrap around the table.
        val mask = _capacity
        var offset = h1 and mask
        var probe = 0

        while (true) {
            val c = control
            // Read 8 control bytes starting at offset
            val byteIdx = offset shr 3
            val bitOfs = (offset and 7) shl 3
            val lo = c[byteIdx] ushr bitOfs
            // The next word supplies the bytes past a misaligned offset. When bitOfs is 0, a Long
            // shift by 64 acts as a shift by 0, so the sign-derived mask (0 in that case, -1
            // otherwise) discards that word.
            val hi = (c[byteIdx + 1] shl (64 - bitOfs)) and (-bitOfs.toLong() shr 63)
            val w = hi or lo

            // Check matches
            val mask8 = h2.toLong() * 0x0101010101010101L
            val xor8 = w xor mask8
            // Xoring with h2 broadcast into all eight bytes turns matching bytes into 0, and the
            // zero-byte test then sets bit 7 of each one. Any stray hit is filtered out by the key
            // comparison below.
            var matches = xor8.inv() and (xor8 - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                // The lowest set bit names the next candidate byte, and matches and (matches - 1)
                // clears it.
                val bit = java.lang.Long.numberOfTrailingZeros(matches) shr 3
                val idx = (offset + bit) and mask
                if (keys[idx] == key) return idx
                matches = matches and (matches - 1L)
            }
            // Check empty
            if (((w.inv() shl 6) and w and -0x7f7f7f7f7f7f7f80L) != 0L) {
                // Not found; need insert - find empty slot
                var insertIdx = findEmptySlot(h1)
                // Check if we need rehash
                if (growthLeft == 0 && (((control[insertIdx shr 3] shr ((insertIdx and 7) shl 3)) and 0xffL) != 0xfeL)) {
                    adjustStorage()
                    insertIdx = findEmptySlot(h1)
                }
                _size++
                val left = growthLeft
                val c1 = control
                val word = insertIdx shr 3
                val was = c1[word]
                val shift = (insertIdx and 7) shl 3
                // Only an empty slot uses up growth; a deleted one does not
                growthLeft = left - (if (((was shr shift) and 0xffL) != 0x80L) 0 else 1)
                val cap = _capacity
                // Set control byte to h2 and mirror it into the cloned bytes
                val updated = ((0xffL shl shift).inv() and was) or (h2.toLong() shl shift)
                c1[word] = updated
                c1[(((insertIdx - 7) and cap) + (cap and 7)) shr 3] = updated
                // The claimed slot is returned inverted so callers can tell it apart from a found
                // key; the caller writes the key and value.
                return insertIdx.inv()
            }
            probe += 8
            offset = (offset + probe) and mask
        }
    }

    /**
     * Follows the same probe sequence as findIndex and returns the first byte with bit 7 set and
     * bit 0 clear: 0x80 or 0xfe, never the 0xff sentinel or a full byte. It keeps looping until
     * such a slot appears.
     */
    private fun findEmptySlot(hash1: Int): Int {
        val mask = _capacity
        var offset = hash1 and mask
        var probe = 0
        while (true) {
            val c = control
            val byteIdx = offset shr 3
            val bitOfs = (offset and 7) shl 3
            val lo = c[byteIdx] ushr bitOfs
            val hi = (c[byteIdx + 1] shl (64 - bitOfs)) and (-bitOfs.toLong() shr 63)
            val w = hi or lo
            val emptyBits = w and (w.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (emptyBits != 0L) {
                val bit = java.lang.Long.numberOfTrailingZeros(emptyBits) shr 3
                return (offset + bit) and mask
            }
            probe += 8
            offset = (offset + probe) and mask
        }
    }

    /**
     * Rebuilds placement without new arrays: every stored entry is first flagged deleted, then
     * each is moved to the first free slot of its probe sequence, swapping with unprocessed
     * entries when needed.
     */
    fun rehashInPlace() {
        val c = control
        val cap = _capacity
        val ok = keys
        val ov = values
        // Convert FULL->DELETED, EMPTY->EMPTY, DELETED->EMPTY
        val groups = (cap + 7) shr 3
        for (g in 0 until groups) {
            val msb = c[g] and -0x7f7f7f7f7f7f7f80L
            // Per byte, ~msb + (msb ushr 7) gives 0x7f + 1 = 0x80 where bit 7 was set and 0xff + 0
            // where it was clear, and the 0xfe mask turns the latter into 0xfe. No byte carries
            // into its neighbour.
            c[g] = -0x0101010101010102L and (msb.inv() + (msb ushr 7))
        }
        val lastIdx = c.lastIndex
        val beforeLast = lastIdx - 1
        // The conversion also emptied the sentinel, so its byte is set back to 0xff, and the
        // mirror word is refreshed from word 0.
        c[beforeLast] = (c[beforeLast] and 0x00ffffffffffffffL) or -0x100000000000000L
        c[lastIdx] = c[0]

        var i = 0
        while (i != cap) {
            val word = i shr 3
            val shift = (i and 7) shl 3
            val b = (c[word] shr shift) and 0xffL
            // Only 0xfe bytes, the entries not yet re-placed, are processed; empty bytes and
            // restored full bytes are passed over.
            if (b == 0x80L || b != 0xfeL) {
                i++
                continue
            }
            val h = ok[i].hashCode() * -862048943
            val mixed = h xor (h shl 16)
            val h1 = mixed ushr 7
            val target = findEmptySlot(h1)
            val probeStart = h1 and cap
            // Already in the right group: just restore its control byte
            if (((target - probeStart) and cap) / 8 == ((i - probeStart) and cap) / 8) {
                c[word] = ((mixed and 0x7f).toLong() shl shift) or ((0xffL shl shift).inv() and c[word])
                c[c.lastIndex] = (c[0] and 0x00ffffffffffffffL) or Long.MIN_VALUE
                i++
                continue
            }
            val targetWord = target shr 3
            val targetValue = c[targetWord]
            val targetShift = (target and 7) shl 3
            if (((targetValue shr targetShift) and 0xffL) == 0x80L) {
                // Move into the empty target slot
                c[targetWord] = ((mixed and 0x7f).toLong() shl targetShift) or (targetValue and (0xffL shl targetShift).inv())
                c[word] = (c[word] and (0xffL shl shift).inv()) or (0x80L shl shift)
                ok[target] = ok[i]
                ok[i] = 0f
                ov[target] = ov[i]
                ov[i] = 0L
            } else {
                // Swap with the entry at the target and process this slot again
                c[targetWord] = ((mixed and 0x7f).toLong() shl targetShift) or (targetValue and (0xffL shl targetShift).inv())
                val tmpKey = ok[target]
                ok[target] = ok[i]
                ok[i] = tmpKey
                val tmpValue = ov[target]
                ov[target] = ov[i]
                ov[i] = tmpValue
                // Slot i's byte is still 0xfe, so the next pass treats the entry swapped into it
                // as unplaced.
                i--
            }
            // Word 0 may have changed, so the mirror word is recopied with its top byte forced to
            // 0x80.
            c[c.lastIndex] = (c[0] and 0x00ffffffffffffffL) or Long.MIN_VALUE
            i++
        }
        // Growth is recomputed because deleted bytes were turned back into empty ones.
        resetGrowthLeft()
    }

    /**
     * Erases only when the key exists and its stored value equals value, and reports whether it
     * did.
     */
    fun remove(key: Float, value: Long): Boolean {
        val idx = findIndexOrNull(key)
        if (idx < 0) return false
        if (values[idx] != value) return false
        eraseAt(idx)
        return true
    }

    /**
     * allocate must run first because findEmptySlot reads the control field. Each full old slot is
     * then placed without any key comparison; _size stays the same and is already counted in the
     * new growthLeft.
     */
    fun resizeStorage(newCapacity: Int) {
        val oldControl = control
        val oldKeys = keys
        val oldValues = values
        val oldCapacity = _capacity
        allocate(newCapacity)
        val newControl = control
        val newKeys = keys
        val newValues = values
        val cap = _capacity
        for (i in 0 until oldCapacity) {
            if (((oldControl[i shr 3] shr ((i and 7) shl 3)) and 0xffL) < 0x80L) {
                val key = oldKeys[i]
                val h = key.hashCode() * -862048943
                val mixed = h xor (h shl 16)
                val idx = findEmptySlot(mixed ushr 7)
                val word = idx shr 3
                val shift = (idx and 7) shl 3
                val updated = (newControl[word] and (0xffL shl shift).inv()) or ((mixed and 0x7f).toLong() shl shift)
                newControl[word] = updated
                newControl[(((idx - 7) and cap) + (cap and 7)) shr 3] = updated
                newKeys[idx] = key
                newValues[idx] = oldValues[i]
            }
        }
    }

    /**
     * Uses the same group scan as putAll over the set's control words and removes each element
     * found in a full slot.
     */
    operator fun minusAssign(keySet: FloatSetBase) {
        val elements = keySet.elements
        val c = keySet.control
        val groups = c.size - 2
        for (g in 0..groups) {
            var w = c[g]
            if (((w.inv() shl 7) and w and -0x7f7f7f7f7f7f7f80L) == -0x7f7f7f7f7f7f7f80L) continue
            val count = 8 - ((g - groups).inv() ushr 31)
            for (i in 0 until count) {
                if ((w and 0xffL) < 0x80L) {
                    remove(elements[(g shl 3) + i])
                }
                w = w shr 8
            }
            if (count != 8) return
        }
    }

    operator fun minusAssign(keyList: FloatListBase) {
        val content = keyList.content
        // Only the first _size entries of content count as list elements.
        val count = keyList._size
        for (i in 0 until count) {
            remove(content[i])
        }
    }

}
