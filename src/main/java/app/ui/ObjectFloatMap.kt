/*
 * Stores float values under object keys in an open-addressing table: parallel keys and values
 * arrays plus a LongArray of control bytes, packed eight per word and scanned eight at a time. A
 * key's mixed hash supplies a starting slot from its upper bits and a 7-bit tag from its low bits,
 * and probing jumps by growing multiples of eight. insertIndex either finds the key or claims a
 * slot. When growthLeft runs out it first calls rehashForInsert, which either compacts deleted
 * slots in place through dropDeletes or moves everything into a larger table through
 * resizeStorage. Removal only marks a slot deleted, and growthLeft is not refunded until a rehash.
 */
package app.ui

/**
 * Mutable open-addressing hash map from object keys to primitive float values.
 *
 * Each slot has one control byte in [control]: 0x80 marks an empty slot, 0xFE a deleted one,
 * 0xFF the end sentinel, and values below 0x80 hold the low 7 bits of a full slot's key hash.
 */
class ObjectFloatMap<K>(initialCapacity: Int = 6) : app.ui.ObjectFloatMapBase<K>() {
    /**
     * Count of empty slots that insertions may still claim: HashMath.growthFor(capacity) minus the
     * live entries. Reusing a deleted slot does not lower it.
     */
    @JvmField
    var growthLeft: Int = 0

    init {
        // A negative initial capacity is rejected through Preconditions.fail before any storage is
        // allocated.
        if (initialCapacity < 0) {
            val s = (CipherKey.value() xor 0xffff8c03.toInt()).toShort()
            val s1 = (CipherKey.value() xor 0xffffaa27.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                codes[count] = codec.encode(codec.decode(codePoint) - (s + count) - s1)
                count++
            }
            Preconditions.fail(String(codes, 0, count))
        }
        allocate(HashMath.capacityForSize(initialCapacity))
    }

    private fun resetGrowthLeft() {
        growthLeft = HashMath.growthFor(capacity) - size2
    }

    /**
     * Returns the first slot whose control byte is empty or deleted along the probe sequence from
     * h, so the sentinel byte is never returned. The loop assumes such a slot exists.
     */
    private fun findEmptySlot(h: Int): Int {
        val mask = capacityMask
        var probe = 0
        var i = h and mask
        while (true) {
            val metadata = control
            val wordIndex = i shr 3
            // When shift is 0, -shift shr 63 is 0, which masks out the next word; JVM shl by 64
            // would otherwise leave that word unshifted and corrupt the group.
            val shift = (i and 7) shl 3
            // Read the 8 control bytes starting at slot i, possibly spanning two words
            val bits = ((metadata[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[wordIndex] ushr shift)
            // Empty or deleted bytes
            val matches = bits and (bits.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (matches != 0L) {
                val idx = i + (java.lang.Long.numberOfTrailingZeros(matches) shr 3)
                return idx and mask
            }
            // Probe offsets grow as 8, 16, 24, so the start moves to i+8, then i+24, then i+48,
            // always wrapped by the mask.
            probe += 8
            i = (i + probe) and mask
        }
    }

    private fun allocate(capacity: Int) {
        // Zero stays zero, so the shared empty control can be used; otherwise the slot count is at
        // least 7.
        val cap = if (capacity > 0) maxOf(7, HashMath.roundUpPow2(capacity)) else 0
        capacityMask = cap
        initControl(cap)
        keys = arrayOfNulls<Any?>(cap)
        values =  FloatArray(cap)
    }

    private fun initControl(capacity:Int) {
        val metadata = if (capacity == 0) {
            HashMath.emptyControl
        } else {
            // Sizes the array to cover every slot, the sentinel and a trailing copy group:
            // capacity 7 gives (22 and -8) shr 3 = 2 words, capacity 15 gives 3. Every byte starts
            // as 0x80.
            LongArray(((capacity + 15) and 7.inv()) shr 3).also { it.fill(-0x7f7f7f7f7f7f7f80L) }
        }
        control = metadata
        // Mark the end sentinel
        val wordIndex = capacity shr 3
        // The sentinel sits at byte index capacity: for capacity 7 this is word 0, shift 56, the
        // top byte.
        val sentinel = 0xFFL shl ((capacity and 7) shl 3)
        metadata[wordIndex] = (metadata[wordIndex] and sentinel.inv()) or sentinel
        resetGrowthLeft()
    }

    /**
     * Precondition: index must name a full slot. The value is left in place and growthLeft is
     * unchanged.
     */
    fun removeAt(index: Int) {
        size2--
        val metadata = control
        val mask = capacityMask
        val byteIndex = index shr 3
        val byteOffset = (index and 0x7) shl 3
        val newWord = (metadata[byteIndex] and (0xFFL shl byteOffset).inv()) or (0xFEL shl byteOffset)
        metadata[byteIndex] = newWord
        // Keep the cloned first group in sync
        metadata[(((index - 7) and mask) + (mask and 7)) shr 3] = newWord

        keys[index] = null
    }


    fun removeKey(key: K) {
        val index = findIndex(key)
        if (index >= 0) {
            removeAt(index)
        }
    }


    fun remove(key: K) = removeKey(key)

    fun getOrPut(key: K, defaultValue: () -> Float): Float {
        val index = findIndex(key)
        if (index >= 0) {
            return values[index]
        } else {
            // defaultValue runs only for an absent key and is evaluated before the slot is
            // claimed, so if it throws, nothing is inserted.
            return defaultValue().also { insertAt(key, it) }
        }
    }

    fun set(key: K, value: Float) {
        insertAt(key, value)
    }

    fun putAll(other: ObjectFloatMapBase<K>) {
        putAllFrom(other)
    }

    fun insertAt(key: K, value: Float) {
        var index = insertIndex(key)
        if (index < 0) {
            // A negative index marks a newly claimed slot
            index = index.inv()
        }
        keys[index] = key
        values[index] = value
    }

    /** Stores [value] for [key] and returns the previous value, or [defaultValue] if the key was absent. */
    fun put(key: K, value: Float, defaultValue: Float): Float {
        var index = insertIndex(key)
        var previous = defaultValue
        if (index < 0) {
            index = index.inv()
        } else {
            previous = values[index]
        }
        keys[index] = key
        values[index] = value
        return previous
    }

    /** Removes every entry for which [action] returns true. */
    fun forEach(action: (K, Float) -> Boolean) {
        val metadata = control
        var baseIndex = 0
        val lastByteIndex = metadata.size - 2
        while (baseIndex <= lastByteIndex) {
            var byteGroup = metadata[baseIndex]
            // The test equals the all-0x80 pattern only when every byte in the word is empty or
            // deleted, so such words are skipped.
            if (((byteGroup.inv() shl 7) and byteGroup and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Yields 7 for the last scanned word (baseIndex == lastByteIndex makes the
                // inverted difference -1) and 8 otherwise. The final word, the first-group copy,
                // is never visited.
                val mnum = 8 - ((baseIndex - lastByteIndex).inv() ushr 31)
                for (i in 0 until mnum) {
                    if ((byteGroup and 0xFFL) < 0x80L) {
                        val restoredIndex = (baseIndex shl 3) + i
                        if (action(keys[restoredIndex] as K, values[restoredIndex])) {
                            // Removal only rewrites control bytes in the array, so the byteGroup
                            // copy being shifted still drives this loop correctly.
                            removeAt(restoredIndex)
                        }
                    }
                    byteGroup = byteGroup shr 8
                }
                if (mnum != 8) {
                    return
                }
            }
            baseIndex++
        }
    }


    fun clear() {
        size2 = 0
        // The guard keeps the shared HashMath.emptyControl array from being refilled. Values are
        // left as they are, since only control bytes decide which slots are full.
        if (control !== HashMath.emptyControl) {
            control.fill(-0x7f7f7f7f7f7f7f80L)
            val metadata = control
            val mask = capacityMask
            val wordIndex = mask shr 3
            val sentinel = 0xFFL shl ((mask and 7) shl 3)
            metadata[wordIndex] = (metadata[wordIndex] and sentinel.inv()) or sentinel
        }
        keys.fill(null, 0, capacityMask)

        resetGrowthLeft()
    }

    /** Shrinks the storage to fit the current size; returns how many slots were released. */
    fun trim(): Int {
        val previousCapacity = capacityMask
        // Compares against the current capacityMask, so the storage only ever shrinks here. The
        // returned count is the old slot count minus the new one.
        val newCapacity = HashMath.roundUpPow2(HashMath.capacityForSize(size2))
        if (newCapacity < previousCapacity) {
            resizeStorage(newCapacity)
            return previousCapacity - capacityMask
        }
        return 0
    }

    /** Removes [key] from the map and returns true, if the current value associated with [key] is [value]; otherwise does nothing
     * and returns false. */
    fun removeIfValue(key: K, value: Float): Boolean {
        val idx = findIndex(key)
        // Uses primitive float equality, so a stored NaN never matches and 0.0f matches -0.0f.
        return if (idx >= 0 && values[idx] == value) {
            removeAt(idx)
            true
        } else false
    }

    fun removeKeys(keys: Array<K>) {
        for (key in keys) {
            removeKey(key)
        }
    }

    fun removeKeysIterable(keys: Iterable<K>) {
        for (key in keys) {
            removeKey(key)
        }
    }

    fun removeKeysSequence(keys: Sequence<K>) {
        for (key in keys) {
            removeKey(key)
        }
    }

    /**
     * Walks the other set's control bytes in the same way forEach does and removes each live
     * element from this map.
     */
    fun removeKeysSet(keys: ObjectSetBase<K>) {
        val elements = keys.elements
        val metadata = keys.control
        var baseIndex = 0
        val lastByteIndex = metadata.size - 2
        while (baseIndex <= lastByteIndex) {
            var byteGroup = metadata[baseIndex]
            if (((byteGroup.inv() shl 7) and byteGroup and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val mnum = 8 - ((baseIndex - lastByteIndex).inv() ushr 31)
                for (i in 0 until mnum) {
                    if ((byteGroup and 0xFFL) < 0x80L) {
                        removeKey(elements[(baseIndex shl 3) + i] as K)
                    }
                    byteGroup = byteGroup shr 8
                }
                if (mnum != 8) {
                    return
                }
            }
            baseIndex++
        }
    }

    private fun insertIndex(key: K): Int {
        // The multiply spreads hashCode bits and the xor folds the low half upward. The upper 25
        // bits pick the start slot, and the low 7 bits become the stored tag.
        val hash = key.hashCode() * -862048943
        val mix = hash xor (hash shl 16)
        val hi = mix ushr 7
        val lo = mix and 0x7f
        val mask = capacityMask
        var probe = 0
        var index = hi and mask
        while (true) {
            val metadata = control
            val wordIndex = index shr 3
            val shift = (index and 7) shl 3
            val bytes = ((metadata[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[wordIndex] ushr shift)
            val loBits = lo.toLong()
            // XOR with the tag repeated in every byte turns matching bytes into zero. The
            // following zero-byte test can also flag a few extra bytes, which the keys comparison
            // then rejects.
            val compared = bytes xor (loBits * 0x0101010101010101L)
            var matches = compared.inv() and (compared - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while(matches != 0L) {
                val bitIndex = ((java.lang.Long.numberOfTrailingZeros(matches) shr 3) + index) and mask
                if (keys[bitIndex] == key) {
                    return bitIndex
                }
                // Clears the lowest set bit so the next candidate byte is tested.
                matches = matches and (matches-1)
            }
            // The group holds an empty slot, so the key is absent
            if (((bytes.inv() shl 6) and bytes and -0x7f7f7f7f7f7f7f80L) != 0L) {
                // The preceding test keeps bytes with bit 7 set and bit 1 clear, which only 0x80
                // satisfies. Deleted and sentinel bytes do not end the search.
                var newIndex = findEmptySlot(hi)
                // Rehashing is needed only when no growth is left and the chosen slot is truly
                // empty; a deleted slot can be reused without it.
                if (growthLeft == 0 &&
                    ((control[newIndex shr 3] shr ((newIndex and 7) shl 3)) and 0xFFL) != 0xFEL
                ) {
                    rehashForInsert()
                    newIndex = findEmptySlot(hi)
                }
                size2++
                val previousGrowth = growthLeft
                val newMetadata = control
                val newWordIndex = newIndex shr 3
                val word = newMetadata[newWordIndex]
                val newShift = (newIndex and 7) shl 3
                // Reusing a deleted slot does not use up growth
                growthLeft = previousGrowth - (if (((word shr newShift) and 0xFFL) != 0x80L) 0 else 1)
                val currentMask = capacityMask
                val newWord = ((0xFFL shl newShift).inv() and word) or (loBits shl newShift)
                newMetadata[newWordIndex] = newWord
                newMetadata[(((newIndex - 7) and currentMask) + (currentMask and 7)) shr 3] = newWord
                // The inverted index tells insertAt and put that the slot is new. It is always
                // negative because the index is at least 0.
                return newIndex.inv()
            }
            probe += 8
            index = (index + probe) and mask
        }
    }

    fun rehashForInsert() {
        // Compacts in place while the table is at most 25/32 full. For capacityMask 15, size 11
        // gives 352 <= 375 and compacts, and size 12 gives 384 > 375 and grows. ULong keeps the
        // products from overflowing.
        if (capacityMask > 8 && (size2.toULong() * 32UL) <= (capacityMask.toULong() * 25UL)) {
            dropDeletes()
            return
        }
        resizeStorage(HashMath.nextCapacity(capacityMask))
    }

    /** Turns deleted slots back into empty ones and moves the live entries to their probe positions. */
    fun dropDeletes() {
        val metadata = control
        val mask = capacityMask
        val oldKeys = keys
        val oldValues = values
        val wordCount = (mask + 7) shr 3
        // Full bytes become deleted, everything else becomes empty
        for (i in 0 until wordCount) {
            val msb = metadata[i] and -0x7f7f7f7f7f7f7f80L
            // For a byte with bit 7 set, inv gives 0x7F and adding 1 gives 0x80. For a full byte,
            // inv gives 0xFF and adding 0 leaves it, which the 0xFE mask turns into 0xFE. No carry
            // crosses bytes.
            metadata[i] = -0x101010101010102L and (msb.inv() + (msb ushr 7))
        }
        val last = metadata.lastIndex
        val beforeLast = last - 1
        // The first loop also turned the top byte of this word into empty. It is set back to 0xFF,
        // and the last word again mirrors word 0.
        metadata[beforeLast] = (metadata[beforeLast] and 0xffffffffffffffL) or -0x100000000000000L
        metadata[last] = metadata[0]
        var index = 0
        while (index != mask) {
            val wordIndex = index shr 3
            val word = metadata[wordIndex]
            val shift = (index and 7) shl 3
            val controlByte = (word shr shift) and 0xFFL
            // Only 0xFE slots, which now mean live entries not yet placed, need work.
            if (controlByte == 0x80L || controlByte != 0xFEL) {
                index++
                continue
            }
            val key = oldKeys[index]
            val hash = key.hashCode() * -862048943
            val mix = hash xor (hash shl 16)
            val hi = mix ushr 7
            val target = findEmptySlot(hi)
            val probeStart = hi and mask
            // Positions are measured in groups from the probe start. If the found slot lies in the
            // same group as the current one, probing would reach the entry here anyway, so only
            // its tag is restored.
            if (((target - probeStart) and mask) / 8 == ((index - probeStart) and mask) / 8) {
                // Already in the right group
                metadata[wordIndex] = ((mix and 0x7f).toLong() shl shift) or ((0xFFL shl shift).inv() and metadata[wordIndex])
                metadata[metadata.lastIndex] = (metadata[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                index++
                continue
            }
            val targetWordIndex = target shr 3
            val targetWord = metadata[targetWordIndex]
            val targetShift = (target and 7) shl 3
            // An empty target takes the entry, and the old slot becomes empty.
            if (((targetWord shr targetShift) and 0xFFL) == 0x80L) {
                metadata[targetWordIndex] = ((mix and 0x7f).toLong() shl targetShift) or (targetWord and (0xFFL shl targetShift).inv())
                metadata[wordIndex] = (metadata[wordIndex] and (0xFFL shl shift).inv()) or (0x80L shl shift)
                oldKeys[target] = oldKeys[index]
                oldKeys[index] = null
                oldValues[target] = oldValues[index]
                oldValues[index] = 0.0f
            } else {
                // Swap with the deleted entry and process this slot again
                metadata[targetWordIndex] = ((mix and 0x7f).toLong() shl targetShift) or (targetWord and (0xFFL shl targetShift).inv())
                val swappedKey = oldKeys[target]
                oldKeys[target] = oldKeys[index]
                oldKeys[index] = swappedKey
                val swappedValue = oldValues[target]
                oldValues[target] = oldValues[index]
                oldValues[index] = swappedValue
                // The entry swapped in came from a still-unplaced slot, so the decrement lets the
                // same index be processed again.
                index--
            }
            // Mirrors word 0 into the last word with its top byte set to 0x80.
            metadata[metadata.lastIndex] = (metadata[0] and 0xffffffffffffffL) or Long.MIN_VALUE
            index++
        }
        resetGrowthLeft()
    }

    fun resizeStorage(newCapacity: Int) {
        val oldControl = control
        val oldKeys = keys
        val oldValues =  values
        val oldCapacityMask = capacityMask
        // allocate resets growthLeft from the unchanged size2, so growthLeft already accounts for
        // the entries reinserted below.
        allocate(newCapacity)
        val newControl = control
        val newKeys = keys
        val newValues = values
        val newMask = capacityMask
        for (slotIndex in 0 until oldCapacityMask) {
            // Only full slots, whose bytes are below 0x80, are moved; deleted ones are dropped.
            // The new table has no deletions, so findEmptySlot returns a truly empty slot.
            if (((oldControl[slotIndex shr 3] shr ((slotIndex and 7) shl 3)) and 0xFFL) < 0x80L) {
                val key = oldKeys[slotIndex]
                val hash = key.hashCode() * -862048943
                val mix = hash xor (hash shl 16)
                val target = findEmptySlot(mix ushr 7)
                val wordIndex = target shr 3
                val shift = (target and 7) shl 3
                val newWord = ((mix and 0x7f).toLong() shl shift) or (newControl[wordIndex] and (0xFFL shl shift).inv())
                newControl[wordIndex] = newWord
                newControl[(((target - 7) and newMask) + (newMask and 7)) shr 3] = newWord
                newKeys[target] = key
                newValues[target] = oldValues[slotIndex]
            }
        }
    }


    /** Copies all entries of [other] into this map. */
    fun putAllFrom(other: ObjectFloatMapBase<K>) {
        val otherKeys = other.keys
        val otherValues = other.values
        val metadata = other.control
        var baseIndex = 0
        val lastByteIndex = metadata.size - 2
        while (baseIndex <= lastByteIndex) {
            var byteGroup = metadata[baseIndex]
            if (((byteGroup.inv() shl 7) and byteGroup and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val mnum = 8 - ((baseIndex - lastByteIndex).inv() ushr 31)
                for (i in 0 until mnum) {
                    if ((byteGroup and 0xFFL) < 0x80L) {
                        val index = (baseIndex shl 3) + i
                        // Goes through insertAt, so keys already present take the other map's
                        // value, and this map may grow while copying.
                        insertAt(otherKeys[index] as K, otherValues[index])
                    }
                    byteGroup = byteGroup shr 8
                }
                if (mnum != 8) {
                    return
                }
            }
            baseIndex++
        }
    }

}
