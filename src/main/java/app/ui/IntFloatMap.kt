/*
 * Open-addressing hash map from Int keys to Float values, with one control byte per slot packed
 * eight to a Long beside parallel key and value arrays. A control byte is 0x80 for empty, 0xFE for
 * deleted, 0xFF for the end sentinel, or a 7-bit hash tag below 0x80 for a full slot. Lookups read
 * eight control bytes at a time and probe in growing steps of 8. findOrInsertSlot claims a slot
 * and writes its tag, and callers then store the key and value. When growth runs out,
 * rehashIfNeeded either rehashes in place to reclaim deleted slots or moves everything into a
 * larger table.
 */
package app.ui

// 0x8080808080808080: the high bit of every control byte
private const val HIGH_BITS = -0x7f7f7f7f7f7f7f80L

// 0xfefefefefefefefe
private const val DELETED_MASK = -0x0101010101010102L

/**
 * Keeps the low seven control bytes of a word when its top byte is replaced.
 */
private const val LOW_56_BITS = 0xffffffffffffffL

// 0xff00000000000000
private const val SENTINEL_BYTE = -0x0100000000000000L

class IntFloatMap @JvmOverloads constructor(initial: Int = 6) : ProbeTable(null) {

    /**
     * Empty slots that may still be claimed before rehashIfNeeded runs; reusing a deleted slot
     * does not lower it and eraseAt does not raise it.
     */
    @JvmField
    var growthLeft = 0

    init {
        // A negative initial size fails through Checks.fail with a message built at runtime.
        if (initial < 0) {
            val key = (RandomSource2.seed() xor 0x16fb).toShort()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val decoder = CharDecoder.of(codePoint)
                chars[count] = decoder.fromIndex(key + key + key + count + decoder.toIndex(codePoint))
                count++
            }
            Checks.fail(String(chars, 0, count))
        }
        initCapacity(HashMath.capacityFor(initial))
    }

    private fun updateGrowthLeft() {
        growthLeft = HashMath.growthLimit(capacity()) - size
    }

    /**
     * Returns the first empty or deleted slot on the probe sequence from hash masked by mask,
     * never the sentinel; the loop has no other exit.
     */
    private fun findEmptySlot(hash: Int): Int {
        val m = mask
        var i = hash and m
        var step = 0
        while (true) {
            // Reads the 8 control bytes starting at slot i, spanning two longs if needed
            val metadata = control
            val index = i shr 3
            val shift = (i and 7) shl 3
            val low = ls(metadata, index) ushr shift
            // When shift is 0, shl (64 - shift) is shl 64, which Kotlin treats as shl 0, so the
            // (-shift shr 63) mask zeroes the second word in that case.
            val group = ((metadata[index + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            // Selects bytes whose high bit is set and lowest bit clear, which matches 0x80 and
            // 0xFE but not 0xFF or any tag.
            val eMask = group and (group.inv() shl 7) and HIGH_BITS
            if (eMask != 0L) {
                return (i + (eMask.countTrailingZeroBits() shr 3)) and m
            }
            step += 8
            i = (i + step) and m
        }
    }

    private fun ls(metadata: LongArray, index: Int): Long = metadata[index]

    private fun initCapacity(capacity: Int) {
        // A positive request is raised to at least 7 slots; zero leaves an empty table on the
        // shared HashMath.emptyControl.
        val max = if (capacity > 0) maxOf(7, HashMath.sizeFor(capacity)) else 0
        mask = max
        initControl(max)
        keys = IntArray(max)
        values = FloatArray(max)
    }

    private fun initControl(capacity: Int) {
        val metadata = if (capacity == 0)
            HashMath.emptyControl
        else
            LongArray((capacity + 15 and 7.inv()) shr 3).also {
                ArrayOpsKt2.fillLongs(it, HIGH_BITS)
            }
        control = metadata
        val group = capacity shr 3
        val word = metadata[group]
        // Puts 0xFF at byte index capacity, just past the last slot; for capacity 7 that is the
        // top byte of word 0.
        val sentinel = 255L shl ((capacity and 7) shl 3)
        metadata[group] = (word and sentinel.inv()) or sentinel
        updateGrowthLeft()
    }

    fun eraseAt(index: Int) {
        size--
        val metadata = control
        val capacity = mask
        val group = index shr 3
        val shift = (index and 7) shl 3
        // Marks the slot deleted (0xFE) rather than empty so probe chains through it stay
        // unbroken; key and value stay in place.
        val word = (metadata[group] and (255L shl shift).inv()) or (254L shl shift)
        metadata[group] = word
        // For slots 7 and up this index is the slot's own group, a no-op rewrite. For the first
        // seven it is the group just past the sentinel: with mask 15, index 2 gives (-5 and 15) +
        // 7 = 18, shr 3 = group 2.
        metadata[((((index - 7) and capacity) + (capacity and 7)) shr 3)] = word
    }

    fun rehashInPlace() {
        val metadata = control
        val capacity = mask
        val ks = keys
        val fs = values

        // Full slots become deleted, everything else becomes empty
        val groupCount = (capacity + 7) shr 3
        for (group in 0 until groupCount) {
            val full = metadata[group] and HIGH_BITS
            // Per byte, a set high bit gives 0x7F + 1 = 0x80 and a full slot gives 0xFF, which the
            // mask turns into 0xFE.
            metadata[group] = (full.inv() + (full ushr 7)) and DELETED_MASK
        }
        val lastIndex = ArrayUtils2.sentinelIndex(metadata)
        val beforeLast = lastIndex - 1
        // Restores 0xFF in the top byte of the word before the one sentinelIndex reports, then
        // copies word 0 into that reported word.
        metadata[beforeLast] = (metadata[beforeLast] and LOW_56_BITS) or SENTINEL_BYTE
        metadata[lastIndex] = metadata[0]

        var index = 0
        while (index != capacity) {
            val group = index shr 3
            val word = metadata[group]
            val shift = (index and 7) shl 3
            val ctrl = (word shr shift) and 0xFF

            // Only slots marked 0xFE, entries still waiting to be placed, are processed.
            if (ctrl == 0x80L || ctrl != 0xFEL) {
                index++
                continue
            }

            // Same hash as findOrInsertSlot: the upper 25 bits pick the probe start and the low 7
            // bits form the tag.
            val h = ks[index].hashCode() * -862048943
            val hash = h xor (h shl 16)
            val probeHash = hash ushr 7
            val target = findEmptySlot(probeHash)
            val probeStart = probeHash and capacity

            // If the free slot is in the same probe group as the current slot, the entry stays and
            // only regains its tag. Example: mask 15, probeStart 3, index 5, target 9; both
            // distances divided by 8 give 0.
            if (((target - probeStart) and capacity) / 8 == ((index - probeStart) and capacity) / 8) {
                metadata[group] = ((metadata[group] and (255L shl shift).inv()) or (hash and 0x7F).toLong().shl(shift))
                metadata[ArrayUtils2.sentinelIndex(metadata)] = metadata[0] and LOW_56_BITS or Long.MIN_VALUE
                index++
                continue
            }

            val targetGroup = target shr 3
            val targetWord = metadata[targetGroup]
            val targetShift = (target and 7) shl 3
            val targetCtrl = (targetWord shr targetShift) and 0xFF
            // Target empty: the entry moves there and its old slot becomes empty.
            if (targetCtrl == 0x80L) {
                metadata[targetGroup] = ((targetWord and (255L shl targetShift).inv()) or (hash and 0x7F).toLong().shl(targetShift))
                metadata[group] = ((metadata[group] and (255L shl shift).inv()) or 0x80L.shl(shift))
                ks[target] = ks[index]
                ks[index] = 0
                fs[target] = fs[index]
                fs[index] = 0f
            } else {
                metadata[targetGroup] = ((targetWord and (255L shl targetShift).inv()) or (hash and 0x7F).toLong().shl(targetShift))
                val swappedKey = ks[target]
                ks[target] = ks[index]
                ks[index] = swappedKey
                val swappedValue = fs[target]
                fs[target] = fs[index]
                fs[index] = swappedValue
                index--
            }
            // Rebuilds the word after the sentinel from word 0 with its top byte set to 0x80, so
            // wrapped reads match any change to the first group.
            metadata[ArrayUtils2.sentinelIndex(metadata)] = metadata[0] and LOW_56_BITS or Long.MIN_VALUE
            index++
        }
        updateGrowthLeft()
    }

    /**
     * Reinserts every full old slot into fresh arrays by probe and tag. size is unchanged, so the
     * growthLeft set by initControl already accounts for the reinserted entries.
     */
    fun resize(newCapacity: Int) {
        val oldMetadata = control
        val oldKeys = keys
        val oldValues = values

        val oldCapacity = mask

        initCapacity(newCapacity)

        val newMetadata = control
        val newKeys = keys
        val newValues = values
        val capacity = mask

        for (index in 0 until oldCapacity) {
            val key = oldKeys[index]
            // Control bytes below 0x80 are full slots.
            if (((oldMetadata[index shr 3] shr ((index and 7) shl 3)) and 0xFF) < 0x80) {
                val h = key.hashCode() * -862048943
                val hash = h xor (h shl 16)
                val slot = findEmptySlot(hash ushr 7)
                val group = slot shr 3
                val shift = (slot and 7) shl 3
                val word = (newMetadata[group] and (255L shl shift).inv()) or (hash and 0x7F).toLong().shl(shift)
                newMetadata[group] = word
                newMetadata[(((slot - 7) and capacity) + (capacity and 7)) shr 3] = word
                newKeys[slot] = key
                newValues[slot] = oldValues[index]
            }
        }
    }

    fun insertAt(key: Int, value: Float) {
        val found = findOrInsertSlot(key)
        val index = if (found < 0) found.inv() else found
        keys[index] = key
        values[index] = value
    }

    // Returns the slot holding key, or the inverted index of a newly claimed slot
    private fun findOrInsertSlot(key: Int): Int {
        val h = key.hashCode() * -862048943
        val hash = h xor (h shl 16)
        val probeHash = hash ushr 7
        val tag = hash and 0x7F
        val capacity = mask
        var index = probeHash and capacity
        var step = 0
        while (true) {
            val metadata = control
            val group = index shr 3
            val shift = (index and 7) shl 3
            val low = metadata[group] ushr shift
            val word = ((metadata[group + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val tagLong = tag.toLong()
            // Broadcasts the tag to all 8 bytes: a byte equal to the tag becomes 0 after the xor.
            // The zero-byte test then sets that byte's high bit in mMask, and any false hit is
            // rejected by the key comparison.
            val matches = word xor (tagLong * 72340172838076673L)
            var mMask = matches.inv() and (matches - 72340172838076673L) and HIGH_BITS
            while (mMask != 0L) {
                val candidate = ((mMask.countTrailingZeroBits() shr 3) + index) and capacity
                if (keys[candidate] == key) return candidate
                mMask = mMask and (mMask - 1L)
            }
            // Stops once the group holds an empty 0x80 byte (high bit set, bit 1 clear, excluding
            // 0xFE and 0xFF), since the key cannot lie further on.
            if (((word.inv() shl 6) and word and HIGH_BITS) != 0L) {
                var slot = findEmptySlot(probeHash)
                // With no growth left and an empty slot rather than a deleted one, the table is
                // rehashed or resized first and the slot is searched again.
                if (growthLeft == 0 && ((control[slot shr 3] shr ((slot and 7) shl 3)) and 0xFFL) != 254L) {
                    rehashIfNeeded()
                    slot = findEmptySlot(probeHash)
                }
                size++
                val previousGrowth = growthLeft
                val current = control
                val slotGroup = slot shr 3
                val slotWord = current[slotGroup]
                val slotShift = (slot and 7) shl 3
                // Claiming an empty slot uses one unit of growth; reusing a deleted slot does not.
                growthLeft = previousGrowth - (if (((slotWord shr slotShift) and 0xFFL) != 128L) 0 else 1)
                val cap = mask
                val updated = ((255L shl slotShift).inv() and slotWord) or (tagLong shl slotShift)
                current[slotGroup] = updated
                current[(((slot - 7) and cap) + (cap and 7)) shr 3] = updated
                // The inverted, negative index marks a newly claimed slot; callers undo it with
                // inv().
                return slot.inv()
            }
            step += 8
            index = (index + step) and capacity
        }
    }

    fun trim(): Int {
        val previous = mask
        // Returns how many slots were released, or 0 when the table is already no larger than the
        // size computed for size.
        val target = HashMath.sizeFor(HashMath.capacityFor(size))
        if (target < previous) resize(target)
        return previous - mask
    }

    fun put(key: Int, value: Float) {
        insertAt(key, value)
    }

    fun remove(key: Int) {
        removeKey(key)
    }

    fun replace(key: Int, value: Float, fallback: Float): Float {
        val found = findOrInsertSlot(key)
        val index = if (found < 0) found.inv() else found
        // A newly inserted key yields fallback; an existing key yields its previous value.
        val old = if (found < 0) fallback else values[index]
        keys[index] = key
        values[index] = value
        return old
    }

    fun getOrPut(key: Int, defaultValue: ValueProducer<Float>): Float {
        val index = findKeyIndex(key)
        // A negative index from findKeyIndex counts as absent; only then does the producer run,
        // and its value is stored.
        return if (index < 0) {
            defaultValue().also { put(key, it) }
        } else values[index]
    }

    fun clear() {
        size = 0
        // The shared empty control array is never written. Otherwise every byte is reset to empty
        // and the sentinel restored, while keys and values are left as they were.
        if (control !== HashMath.emptyControl) {
            ArrayOpsKt2.fillLongs(control, HIGH_BITS)
            val capacity = mask
            val group = capacity shr 3
            val word = control[group]
            val sentinel = 255L shl ((capacity and 7) shl 3)
            control[group] = (word and sentinel.inv()) or sentinel
        }
        updateGrowthLeft()
    }

    fun forEach(action: BinaryFunction2<in Int, in Float, Boolean>) {
        val metadata = control
        val lastGroup = metadata.size - 2
        if (lastGroup < 0) return
        var group = 0
        while (true) {
            var word = metadata[group]
            // Skips groups in which every byte is empty or deleted.
            if (((word.inv() shl 7) and word and HIGH_BITS) != HIGH_BITS) {
                // Gives 8 slots, or 7 at lastGroup: inv of a negative difference is non-negative
                // and shifts to 0, while inv(0) = -1 shifts to 1. With 15 slots, group 0 scans
                // slots 0-7 and group 1 scans 8-14.
                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                for (j in 0 until slotCount) {
                    if ((word and 0xFF) < 0x80) {
                        val index = (group shl 3) + j
                        val b = action(keys[index], values[index])
                        // A true result erases the entry in place; the local word copy keeps the
                        // rest of this group's scan unaffected.
                        if (b) eraseAt(index)
                    }
                    word = word shr 8
                }
                if (slotCount != 8) return
            }
            if (group == lastGroup) return
            group++
        }
    }

    /**
     * Walks other's groups like forEach and inserts each full slot, overwriting values of keys
     * already present.
     */
    fun putAll(other: ProbeTable) {
        val ks = other.keys
        val fs = other.values
        val metadata = other.control

        val lastGroup = metadata.size - 2
        if (lastGroup < 0) return
        var group = 0
        while (true) {
            var word = metadata[group]
            if (((word.inv() shl 7) and word and HIGH_BITS) != HIGH_BITS) {
                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                for (j in 0 until slotCount) {
                    if ((word and 0xFF) < 0x80) {
                        val index = (group shl 3) + j
                        insertAt(ks[index], fs[index])
                    }
                    word = word shr 8
                }
                if (slotCount != 8) return
            }
            if (group == lastGroup) return
            group++
        }
    }

    fun removeAll(keys: IntArray) {
        for (k in keys) removeKey(k)
    }

    fun copyFrom(other: ProbeTable) {
        putAll(other)
    }

    fun removeAll(list: IntList) {
        val items = list.items
        // Only the first list.size items are removed.
        for (i in 0 until list.size) removeKey(items[i])
    }

    /**
     * Scans the set's control bytes like forEach and removes each key found in a full slot.
     */
    fun removeKeysIn(set: IntSetTable) {
        val items = set.items
        val metadata = set.control
        val lastGroup = metadata.size - 2
        if (lastGroup < 0) return
        var group = 0
        while (true) {
            var word = metadata[group]
            if (((word.inv() shl 7) and word and HIGH_BITS) != HIGH_BITS) {
                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                for (j in 0 until slotCount) {
                    if ((word and 0xFF) < 0x80) {
                        removeKey(items[(group shl 3) + j])
                    }
                    word = word shr 8
                }
                if (slotCount != 8) return
            }
            if (group == lastGroup) return
            group++
        }
    }

    fun removeKey(key: Int) {
        val index = findKeyIndex(key)
        if (index >= 0) {
            eraseAt(index)
        }
    }

    fun removeEntry(key: Int, value: Float): Boolean {
        val index = findKeyIndex(key)
        // Both key and value must match; Float == on these primitives is IEEE comparison, so a NaN
        // value never matches.
        if (index >= 0 && values[index] == value) {
            eraseAt(index)
            return true
        }
        return false
    }

    fun rehashIfNeeded() {
        // Rehashes in place when mask exceeds 8 and size is at most 25/32 of mask. With mask 15,
        // size 11 gives 352 <= 375 and rehashes; size 12 gives 384 > 375 and grows.
        val shouldRehash = mask > 8 &&
                java.lang.Long.compareUnsigned(
                    UnsignedMath.multiply(size.toLong(), 32L),
                    UnsignedMath.multiply(mask.toLong(), 25L)
                ) <= 0

        if (shouldRehash) {
            rehashInPlace()
        } else resize(HashMath.nextCapacity(mask))
    }
}
