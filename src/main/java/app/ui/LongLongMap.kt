/*
 * Implements an open-addressing map from Long to Long in which each slot has one control byte,
 * packed eight to a LongArray word: 0x80 is empty, 0xFE is deleted, 0xFF marks the end at byte
 * mask, and 0x00–0x7F is a full slot holding seven hash bits. Each key's hash splits into a probe
 * start, h1, and a tag, h2, and slots are scanned eight control bytes at a time with word-wide bit
 * tests. set and put go through findOrInsertSlot, while findInsertSlot places entries for inserts,
 * resize and cleanupAndRehash. ctrl, keys, values, mask and size are inherited and are replaced
 * together by initTable.
 */
package app.ui

// Control word with every byte marked empty (0x80)
private const val ALL_EMPTY = -0x7F7F7F7F7F7F7F80L
/**
 * Multiplying a 7-bit tag by this copies it into all eight bytes, and subtracting it borrows from
 * every byte for the zero-byte test.
 */
private const val BYTE_LSBS = 0x0101010101010101L
// 0xFEFEFEFEFEFEFEFE
private const val DELETED_MASK = -0x0101010101010102L
private const val LOW_SEVEN_BYTES = 0xFFFFFFFFFFFFFFL
// 0xFF00000000000000
private const val TOP_BYTE_SENTINEL = -0x100000000000000L
private const val HASH_MULTIPLIER = -862048943

class LongLongMap(capacity: Int = 6) : LongMapBase() {
    /**
     * Number of empty slots that inserts may still take before a grow or rehash; taking a deleted
     * slot doesn't lower it, and erasing doesn't raise it.
     */
    @JvmField
    var growthLeft = 0

    init {
        // A negative capacity is rejected through Errors.fail before any table exists.
        if (capacity < 0) Errors.fail(StringCodec.decode("", (DecodeSeed.value() xor 0x29d1).toShort()))
        initTable(HashMath.capacityFor(capacity))
    }

    /**
     * Recomputed whenever the control bytes are reset, so entries already counted in size are
     * subtracted from the load limit.
     */
    private fun updateGrowthLeft() {
        growthLeft = HashMath.maxLoad(cachedValue()) - size
    }

    // Probes for the first empty or deleted slot.
    private fun findInsertSlot(hash: Int): Int {
        val c = mask
        var seq = hash and c
        var step = 0
        while (true) {
            val w = ctrl
            val wordIndex = seq shr 3
            val bitPos = (seq and 7) shl 3
            val low = w[wordIndex] ushr bitPos
            // Joins two words into an unaligned group starting at slot seq; on the JVM a shift by
            // 64 acts as a shift by 0, so the second term is masked out when bitPos is 0. Example:
            // seq 13 takes word 1 shifted right by 40 for slots 13–15 and word 2 shifted left by
            // 24 for slots 16–20.
            val g = ((w[wordIndex + 1] shl (64 - bitPos)) and (-bitPos.toLong() shr 63)) or low
            // Keeps bytes whose top bit is set and lowest bit clear, which matches 0x80 and 0xFE
            // but neither the 0xFF end marker nor full tags.
            val target = g and (g.inv() shl 7) and ALL_EMPTY
            if (target != 0L) return (seq + (target.countTrailingZeroBits() shr 3)) and c
            step += 8
            // The jump grows by one group each round (8, then 16, then 24 slots) and wraps through
            // mask.
            seq = (seq + step) and c
        }
    }

    private fun initTable(n: Int) {
        // A positive request is raised to at least 7 slots; zero or less gives an empty table that
        // uses HashMath.emptyCtrl.
        val c = if (n <= 0) 0 else maxOf(7, HashMath.normalizeCapacity(n))
        mask = c
        setControlBytes(c)
        keys = LongArray(c)
        values = LongArray(c)
    }

    private fun setControlBytes(n: Int) {
        // Allocates n + 1 control bytes plus clone bytes, rounded up to whole words; for example,
        // n 15 gives (30 & ~7) >> 3 = 3 words.
        ctrl = if (n == 0) HashMath.emptyCtrl
        else LongArray(((n + 15) and 7.inv()) shr 3).also { it.fill(ALL_EMPTY) }
        val w = ctrl
        val word = w[n shr 3]
        val bit = 0xFFL shl ((n and 7) shl 3)
        // Sets byte n, just past the last slot, to 0xFF so group scans never take it as free.
        w[n shr 3] = (word and bit.inv()) or bit
        updateGrowthLeft()
    }

    operator fun set(key: Long, value: Long) {
        // A negative result is a newly claimed slot and is inverted back to its index; either way
        // the key and value are overwritten.
        val index = findOrInsertSlot(key).let { if (it < 0) it.inv() else it }
        keys[index] = key
        values[index] = value
    }

    fun remove(key: Long) {
        val index = findIndex(key)
        if (index >= 0) eraseAt(index)
    }

    operator fun minusAssign(key: Long) {
        remove(key)
    }

    fun clear() {
        // The key and value arrays are left as they are; only size, the control bytes and
        // growthLeft are reset, and the 0xFF marker at byte mask is written again.
        size = 0
        if (ctrl !== HashMath.emptyCtrl) {
            ctrl.fill(ALL_EMPTY)
            val w = ctrl
            val word = w[mask shr 3]
            val bit = 0xFFL shl ((mask and 7) shl 3)
            w[mask shr 3] = (word and bit.inv()) or bit
        }
        updateGrowthLeft()
    }

    // Shrinks the table to the smallest capacity that holds the current entries.
    fun trim(): Int {
        val previous = mask
        // Returns the old mask minus the new one, or 0 when HashMath gives no smaller capacity.
        val target = HashMath.normalizeCapacity(HashMath.capacityFor(size))
        if (target < previous) {
            resize(target)
            return previous - mask
        }
        return 0
    }

    fun put(key: Long, value: Long) {
        set(key, value)
    }

    fun rehashIfNeeded() {
        // Compares size with mask through UnsignedMath.shl in unsigned order; when the test holds
        // and mask is over 8, the table is rebuilt in place to reclaim deleted slots, otherwise it
        // grows to HashMath.nextCapacity(mask).
        if (mask > 8 && java.lang.Long.compareUnsigned(UnsignedMath.shl(size.toLong(), 32L), UnsignedMath.shl(mask.toLong(), 25L)) <= 0)
            cleanupAndRehash()
        else resize(HashMath.nextCapacity(mask))
    }

    fun eraseAt(index: Int) {
        size--
        val w = ctrl
        // The slot gets 0xFE rather than 0x80 so that probe chains passing through it stay
        // unbroken; its key and value stay in the arrays.
        val c = mask
        val word = index shr 3
        val bitPos = (index and 7) shl 3
        w[word] = (w[word] and (0xFFL shl bitPos).inv()) or (0xFEL shl bitPos)
        // Copies the word into its clone past the end marker when the index is below 7. With mask
        // 15, index 2 maps to word 2, where slots 16–22 mirror slots 0–6; index 10 maps to word 1,
        // its own word, so the write changes nothing.
        w[(((index - 7) and c) + (c and 7)) shr 3] = w[word]
    }

    fun removeIf(predicate: (Long, Long) -> Boolean) {
        val w = ctrl
        val last = w.size - 2
        for (batch in 0..last) {
            var word = w[batch]
            val eraseMask = (word.inv() shl 7) and word and ALL_EMPTY
            // Skips a word whose eight bytes are all empty or deleted.
            if (eraseMask == ALL_EMPTY) continue
            // batchEnd is 8 for every word before last and 7 for the last word, so the end marker
            // is never read and the loop then returns; with mask 15, last is 1 and the final slots
            // scanned are 8–14.
            val batchEnd = 8 - ((batch - last).inv() ushr 31)
            for (bit in 0..<batchEnd) {
                // Bytes below 0x80 are full slots; an eraseAt call leaves word unchanged because
                // it is a local copy.
                if ((word and 0xFFL) < 0x80L) {
                    val slot = batch * 8 + bit
                    if (predicate(keys[slot], values[slot])) eraseAt(slot)
                }
                word = word shr 8
            }
            if (batchEnd != 8) return
        }
    }

    fun getOrPut(key: Long, defaultValue: () -> Long): Long {
        // defaultValue runs only when the key is absent, and put then searches for the key a
        // second time before storing the value.
        val index = findIndex(key)
        if (index < 0) {
            return defaultValue().also { put(key, it) }
        } else {
            return values[index]
        }
    }

    fun putAll(other: LongMapBase) {
        putAllFrom(other)
    }

    // Stores the pair and returns the previous value, or defaultValue if the key was absent.
    fun put(key: Long, value: Long, defaultValue: Long): Long {
        var index = findOrInsertSlot(key)
        var previous = defaultValue
        if (index < 0) index = index.inv() else previous = values[index]
        keys[index] = key
        values[index] = value
        return previous
    }

    // Returns the slot holding key, or the inverted index of a newly claimed slot.
    private fun findOrInsertSlot(key: Long): Int {
        // h1, the hash without its low 7 bits, sets the probe start; h2, the low 7 bits, is the
        // tag stored in the control byte.
        val hash = key.hashCode() * HASH_MULTIPLIER
        val h = hash xor (hash shl 16)
        val h1 = h ushr 7
        val h2 = h and 0x7F
        val c = mask
        var seq = h1 and c
        var step = 0
        while (true) {
            val w = ctrl
            val wordIndex = seq shr 3
            val bitPos = (seq and 7) shl 3
            val low = w[wordIndex] ushr bitPos
            val g = ((w[wordIndex + 1] shl (64 - bitPos)) and (-bitPos.toLong() shr 63)) or low
            val h2Long = h2.toLong()
            val matched = g xor (h2Long * BYTE_LSBS)
            // The XOR zeroes each byte that equals the tag, and this zero-byte test flags those
            // bytes, sometimes with extra bytes caused by borrows, which the key comparison below
            // rejects.
            var bits = matched.inv() and (matched - BYTE_LSBS) and ALL_EMPTY
            while (bits != 0L) {
                val idx = ((bits.countTrailingZeroBits() shr 3) + seq) and c
                if (keys[idx] == key) return idx
                bits = bits and (bits - 1L)
            }
            // A group that holds an empty byte ends the probe chain, so the key is absent; the
            // shift by 6 selects 0x80 but not 0xFE or 0xFF, because both have bit 1 set.
            if ((g.inv() shl 6) and g and ALL_EMPTY != 0L) {
                var fill = findInsertSlot(h1)
                // Reusing a deleted slot needs no growth budget; only a fresh empty slot taken
                // while growthLeft is 0 calls rehashIfNeeded and starts a new search in the
                // rebuilt table.
                if (growthLeft == 0 && ((ctrl[fill shr 3] shr ((fill and 7) shl 3)) and 0xFFL) != 0xFEL) {
                    rehashIfNeeded()
                    fill = findInsertSlot(h1)
                }
                size++
                val w1 = ctrl
                val fillWord = fill shr 3
                val oldWord = w1[fillWord]
                val fillBitPos = (fill and 7) shl 3
                // Only a slot that was empty (0x80) uses up growthLeft.
                growthLeft = growthLeft - if (((oldWord shr fillBitPos) and 0xFFL) == 0x80L) 1 else 0
                val c1 = mask
                w1[fillWord] = ((0xFFL shl fillBitPos).inv() and oldWord) or (h2Long shl fillBitPos)
                w1[(((fill - 7) and c1) + (c1 and 7)) shr 3] = w1[fillWord]
                return fill.inv()
            }
            step += 8
            seq = (seq + step) and c
        }
    }

    fun remove(key: Long, value: Long): Boolean {
        val index = findIndex(key)
        // Erases only when the stored value equals value, and reports whether it did.
        if (index >= 0 && values[index] == value) {
            eraseAt(index)
            return true
        }
        return false
    }

    fun putAllFrom(other: LongMapBase) {
        val k = other.keys
        val v = other.values
        val w = other.ctrl
        // Walks the full slots of other with the same word scan as removeIf and stores each pair
        // through set, so keys already present take other's values.
        val last = w.size - 2
        for (batch in 0..last) {
            var word = w[batch]
            val eraseMask = (word.inv() shl 7) and word and ALL_EMPTY
            if (eraseMask == ALL_EMPTY) continue
            val batchEnd = 8 - ((batch - last).inv() ushr 31)
            for (bit in 0..<batchEnd) {
                if ((word and 0xFFL) < 0x80L) {
                    val slot = batch * 8 + bit
                    set(k[slot], v[slot])
                }
                word = word shr 8
            }
            if (batchEnd != 8) return
        }
    }

    fun cleanupAndRehash() {
        val w = ctrl
        val c = mask
        val k = keys
        val v = values

        // Convert FULL/SENTINEL/DELETED → DELETED/EMPTY in batches of 8 bytes
        val numWords = (c + 7) shr 3
        // Covers bytes 0 to mask only, for example 2 words when mask is 15; the clone word is
        // rebuilt afterwards.
        for (word in 0..<numWords) {
            val masked = w[word] and ALL_EMPTY
            // For each byte, ~masked + (masked >>> 7) gives 0x80 when the top bit is set and 0xFF
            // when the slot is full, and DELETED_MASK turns these into 0x80 empty and 0xFE waiting
            // to be placed; the added 1 lands only on 0x7F bytes, so no carry crosses into the
            // next byte.
            w[word] = DELETED_MASK and (masked.inv() + (masked ushr 7))
        }

        // Writes 0xFF back into the top byte of the second-to-last word, which is byte mask (byte
        // 15 when mask is 15), and then refreshes the clone word from word 0.
        w[w.lastIndex - 1] = (w[w.lastIndex - 1] and LOW_SEVEN_BYTES) or TOP_BYTE_SENTINEL
        w[w.lastIndex] = w[0]

        var i = 0
        while (i != c) {
            val batchIdx = i shr 3
            val bi = (i and 7) shl 3
            val entry = (w[batchIdx] shr bi) and 0xFFL
            // Only 0xFE bytes still wait to be placed; empty slots and slots already placed are
            // skipped.
            if (entry == 0x80L || entry != 0xFEL) {
                i++; continue
            }
            val hash = k[i].hashCode() * HASH_MULTIPLIER
            val entryHash = hash xor (hash shl 16)
            val h1 = entryHash ushr 7
            val target = findInsertSlot(h1)
            val probeStart = h1 and c

            // Groups are counted from the probe start, so an entry whose first free slot lies in
            // its current group stays where it is and only gets its tag back.
            val currentGroup = ((i - probeStart) and c) / 8
            val targetGroup = ((target - probeStart) and c) / 8

            val targetWord = w[target shr 3]
            val tb = (target and 7) shl 3
            if (currentGroup == targetGroup) {
                w[batchIdx] = ((entryHash and 0x7F).toLong() shl bi) or (w[batchIdx] and (0xFFL shl bi).inv())
            } else if (((targetWord shr tb) and 0xFFL) == 0x80L) {
                w[target shr 3] = ((entryHash and 0x7F).toLong() shl tb) or
                        (targetWord and (0xFFL shl tb).inv())
                w[batchIdx] = (w[batchIdx] and (0xFFL shl bi).inv()) or (0x80L shl bi)
                k[target] = k[i]; k[i] = 0L
                v[target] = v[i]; v[i] = 0L
            } else {
                // The target holds another entry that is not yet placed, so the two pairs swap and
                // slot i is processed again for the entry that came in.
                w[target shr 3] = ((entryHash and 0x7F).toLong() shl tb) or
                        (targetWord and (0xFFL shl tb).inv())
                val tmpK = k[target]; k[target] = k[i]; k[i] = tmpK
                val tmpV = v[target]; v[target] = v[i]; v[i] = tmpV
                i-- // re-process swapped entry
            }
            // Refreshes the clone word from word 0 after every step, with its top byte set to
            // 0x80.
            w[w.lastIndex] = (w[0] and LOW_SEVEN_BYTES) or Long.MIN_VALUE
            i++
        }
        updateGrowthLeft()
    }

    fun resize(n: Int) {
        val oldCtrl = ctrl
        val oldKeys = keys
        val oldValues = values
        val oldMask = mask
        // initTable leaves size unchanged, so growthLeft already accounts for the entries about to
        // be copied back.
        initTable(n)
        val w = ctrl
        val k = keys
        val v = values
        val c = mask

        // Slots run from 0 to oldMask - 1, so the old end marker is never read; bytes below 0x80
        // are full.
        for (i in 0..<oldMask) {
            if (((oldCtrl[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 0x80L) {
                val key = oldKeys[i]
                val hash = key.hashCode() * HASH_MULTIPLIER
                val entryHash = hash xor (hash shl 16)
                // Keys in the old table are unique, so each entry goes straight to findInsertSlot
                // without a lookup.
                val target = findInsertSlot(entryHash ushr 7)
                val tb = (target and 7) shl 3
                w[target shr 3] = (w[target shr 3] and (0xFFL shl tb).inv()) or
                        ((entryHash and 0x7F).toLong() shl tb)
                w[(((target - 7) and c) + (c and 7)) shr 3] = w[target shr 3]
                k[target] = key
                v[target] = oldValues[i]
            }
        }
    }

    fun removeAllKeysIn(other: LongSetBase) {
        val k = other.elements
        val w = other.ctrl
        val last = w.size - 2
        for (batch in 0..last) {
            var word = w[batch]
            val eraseMask = (word.inv() shl 7) and word and ALL_EMPTY
            if (eraseMask == ALL_EMPTY) continue
            val batchEnd = 8 - ((batch - last).inv() ushr 31)
            for (bit in 0..<batchEnd) {
                // Removes the element held in each full slot of other; keys not in this map are
                // passed over by remove.
                if ((word and 0xFFL) < 0x80L)
                    remove(k[batch * 8 + bit])
                word = word shr 8
            }
            if (batchEnd != 8) return
        }
    }

    fun removeAll(keyArray: LongArray) {
        for (key in keyArray) remove(key)
    }

    fun removeAll(keysIn: LongCollection) {
        // Only the first size entries of keysIn.values are removed.
        val k = keysIn.values
        val len = keysIn.size
        for (i in 0..<len) remove(k[i])
    }
}
