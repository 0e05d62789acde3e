/*
 * Implements an open-addressing hash map from K to Int with one metadata byte per slot, eight to a
 * Long: a byte below 128 is a full slot's 7-bit hash tag, 128 is empty, 254 is deleted and 255 is
 * the sentinel after the last slot. Lookups read eight bytes from the probe start and match tags
 * in parallel before comparing keys. findIndex is the single insertion path: it claims a slot,
 * raises size and returns the inverted index, and then insertNew or replace stores the key and
 * value. When growthLeft reaches zero, rehash reclaims deleted slots in place or resize grows the
 * table.
 */
package ek

import app.ui.ArrayUtils2
import app.ui.HashMath
import app.ui.HashTableSlots
import app.ui.ScatterSetBase
import app.ui.throwIllegalState

class _u1acfu1ad3<K>(initialCapacity: Int = 6) : ScatterSetBase<K>(allocatedKeys = null) {
    /**
     * Empty slots that can still be filled before an insert triggers rehashIfNeeded; reusing a
     * deleted slot doesn't use it up, and removeAt doesn't give it back.
     */
    var growthLeft = 0
    init {
        if (initialCapacity < 0) {
            throwIllegalState("")
        }
        allocate(HashMath.capacityFor(initialCapacity))
    }
    private fun computeGrowthLeft() {
        // Recomputed from size each time the metadata is rebuilt, so size must already be current
        // when this runs.
        growthLeft = HashMath.growthLimit(capacity) - size
    }
    // Probes groups of eight slots for the first empty or deleted one.
    private fun findEmptySlot(hash: Int): Int {
        val capacityMask = capacity
        var step = 0
        var index = hash and capacityMask
        while (true) {
            val md = metadata
            val idx = index shr 3
            val shift = (index and 7) shl 3
            // Gathers the eight bytes starting at index, which can straddle two words; when shift
            // is 0 the mask drops the second word, because a Long shift by 64 acts as a shift by 0
            // and would OR in the whole next word.
            val range = (md[idx] ushr shift) or (md[idx + 1] shl (64 - shift) and ((-shift.toLong()) shr 63))
            // Flags bytes whose top bit is set and lowest bit clear, which matches 128 and 254 but
            // not the 255 sentinel or full tags.
            val bitmap = range and (range.inv() shl 7) and -9187201950435737472L
            if (bitmap != 0L) {
                return (index + (java.lang.Long.numberOfTrailingZeros(bitmap) shr 3)) and capacityMask
            }
            step += 8
            // The step grows by 8 on each miss: from a start of 3 with capacity 63, the probe
            // visits 3, 11, 27, 51 and then 19.
            index = (index + step) and capacityMask
        }
    }
    private fun allocate(capacity: Int) {
        // capacity also serves as the bit mask for slot indices; a positive request becomes at
        // least 7, and zero keeps the shared EMPTY_METADATA.
        this.capacity = if (capacity > 0) maxOf(7, HashMath.roundUpPow2(capacity)) else 0
        initMetadata(this.capacity)
        keys = arrayOfNulls(this.capacity)
        values = IntArray(this.capacity)
    }
    private fun initMetadata(capacity: Int) {
        // The array covers the slots, the sentinel and the cloned leading bytes, rounded to whole
        // words: capacity 7 gives (7 + 15) and -8 = 16 bytes, which is 2 Longs.
        metadata = if (capacity == 0) HashMath.EMPTY_METADATA else LongArray(((capacity + 15) and -8) shr 3).also { array -> array.fill(-9187201950435737472L) }
        val idx = capacity shr 3
        val shift = (capacity and 7) shl 3
        // Writes 255 into the byte at slot capacity; for capacity 7 that is word 0 at shift 56.
        metadata!![idx] = (metadata!![idx] and ((255L shl shift)).inv()) or (255L shl shift)
        computeGrowthLeft()
    }
    fun rehashIfNeeded() {
        // Rehashes in place when capacity exceeds 8 and size is at most 25/32 of capacity, and
        // grows otherwise: capacity 15 rehashes while size is 11 or less (352 <= 375), and
        // capacity 7 always grows.
        if (capacity > 8 && size.toULong() * 32UL <= capacity.toULong() * 25UL) {
            rehash()
        } else {
            resize(HashMath.nextCapacity(capacity))
        }
    }
    fun removeKey(key: K) { 
        val index = findKeyIndex(key)
        if (index >= 0) {
            removeAt(index)
        }
    }
    fun addAllFromSet(set: ScatterSetBase<K>) { 
        val aK = set.keys
        val aV = set.values
        val md = set.metadata
        // lastIdx is the word whose top byte is the sentinel; the word after it is never scanned.
        val lastIdx = md.size - 2
        if (lastIdx >= 0) {
            var i = 0
            while (true) {
                var v = md[i]
                // Skips words whose bytes are all 128 or 254, since they hold no full slot.
                if ((v.inv() shl 7) and v and -9187201950435737472L != -9187201950435737472L) {
                    // start is 7 only when i equals lastIdx ((0).inv() ushr 31 = 1), so the
                    // sentinel byte is never read as a slot.
                    val start = 8 - ((i - lastIdx).inv() ushr 31)
                    var shift = 0
                    repeat(start) {
                        // v moves one byte per step, so its low byte always describes the current
                        // slot, and a value below 128 marks a full one.
                        val shouldSet = (v and 0xFFL) < 128L
                        if (shouldSet) {
                            val k = aK[(i shl 3) + shift] as K
                            val value = aV[(i shl 3) + shift]
                            // A key already present here takes the value from set.
                            insertNew(k, value)
                        }
                        v = v shr 8
                        shift++
                    }
                    if (start != 8) {
                        break
                    }
                }
                if (i == lastIdx) {
                    break
                }
                i++
            }
        }
    }
    fun copyFrom(other: ScatterSetBase<K>) {
        addAllFromSet(other)
    }
    fun insertNew(key: K, value: Int) {
        // A negative result means findIndex has already tagged the slot and counted the key, so
        // the key must be stored here at once.
        var index = findIndex(key)
        if (index < 0) {
            index = index.inv()
        }
        keys[index] = key
        values[index] = value
    }
    fun removeAt(index: Int) {
        size -= 1
        val hash2 = (index and 7) shl 3
        val capacity = capacity
        // Writes 254 rather than 128, so probes for other keys keep running past this slot.
        metadata[index shr 3] = (metadata[index shr 3] and ((255L shl hash2)).inv()) or (254L shl hash2)
        val indexInClone = ((index - 7) and capacity) + (capacity and 7)
        metadata[indexInClone shr 3] = metadata[index shr 3]
        keys[index] = null
    }
    fun getOrPut(key: K, defaultValue: () -> Int): Int {
        // defaultValue runs only when the key is absent, and its result is stored before it is
        // returned.
        val index = findKeyIndex(key)
        if (index >= 0) {
            return values[index]
        } else {
            return defaultValue().also { newValue ->
                insertNew(key, newValue)
            }
        }
    }
    fun removeIf(predicate: (K, Int) -> Boolean) {
        val md = metadata
        val lastIdx = md.size - 2
        if (lastIdx >= 0) {
            var i = 0
            while (true) {
                // v is a local copy, so removeAt's metadata writes don't change which bytes this
                // pass visits.
                var v = md[i]
                if ((v.inv() shl 7) and v and -9187201950435737472L != -9187201950435737472L) {
                    val start = 8 - ((i - lastIdx).inv() ushr 31)
                    var shift = 0
                    repeat(start) {
                        val shouldSet = (v and 0xFFL) < 128L
                        if (shouldSet) {
                            val key = keys[(i shl 3) + shift] as K
                            val value = values[(i shl 3) + shift]
                            val shouldRemove = predicate(key, value)
                            if (shouldRemove) {
                                removeAt((i shl 3) + shift)
                            }
                        }
                        v = v shr 8
                        shift++
                    }
                    if (start != 8) {
                        break
                    }
                }
                if (i == lastIdx) {
                    break
                }
                i++
            }
        }
    }
    fun remove(key: K) {
        removeKey(key)
    }
    fun clear() {
        size = 0
        if (metadata !== HashMath.EMPTY_METADATA) {
            metadata!!.fill(-9187201950435737472L)
            val index = capacity
            metadata!![index shr 3] = (metadata!![index shr 3] and ((255L shl (index and 7 shl 3))).inv()) or (255L shl (index and 7 shl 3))
        }
        keys.fill(null, 0, capacity)
        computeGrowthLeft()
    }
    fun put(key: K, value: Int) {
        insertNew(key, value)
    }
    fun trim(): Int { 
        val oldCapacity = capacity
        // Returns how many slots were released, or 0 when the capacity needed for size is not
        // below the current one.
        val newCapacity = HashMath.roundUpPow2(HashMath.capacityFor(size))
        return if (newCapacity < oldCapacity) {
            resize(newCapacity)
            oldCapacity - capacity
        } else {
            0
        }
    }
    fun replace(key: K, value: Int, defaultValue: Int): Int {
        // Returns the previous value for an existing key, or defaultValue when the key has just
        // been inserted.
        var index = findIndex(key)
        var oldValue = defaultValue
        if (index < 0) {
            index = index.inv()
        } else {
            oldValue = values[index]
        }
        keys[index] = key
        values[index] = value
        return oldValue
    }
    fun removeAll(removeAllKeys: Array<out K>) {
        for (key in removeAllKeys) {
            removeKey(key)
        }
    }
    fun removeIfValue(key: K, value: Int): Boolean {
        val index = findKeyIndex(key)
        // Removes the entry only when its stored value equals value as well, and reports whether
        // it did.
        return if (index >= 0 && values[index] == value) {
            removeAt(index)
            true
        } else {
            false
        }
    }
    fun resize(newCapacity: Int) {
        val oldMetadata = metadata
        val olds = keys
        val oldv = values
        val oldCapacity = capacity
        // allocate keeps size, so the growthLeft it computes already counts the entries copied
        // back below.
        allocate(newCapacity)
        for (i in 0 until oldCapacity) {
            if ((oldMetadata[i shr 3] shr ((i and 7) shl 3) and 0xFFL) < 128L) {
                val key = olds[i]
                val value = oldv[i]
                // Same hashing as findIndex: ushr 7 gives the probe start and the low 7 bits give
                // the tag; if the two differ, lookups miss entries that resize or rehash moved.
                val hash1 = (if (key == null) 0 else key.hashCode()) * -862048943
                val hash2 = hash1 xor (hash1 shl 16)
                // The old keys are distinct, so each goes straight into the first free slot
                // without any key comparison.
                val index = findEmptySlot(hash2 ushr 7)
                metadata[index shr 3] = (metadata[index shr 3] and ((255L shl (index and 7 shl 3))).inv()) or ((hash2 and 127).toLong() shl (index and 7 shl 3))
                val indexInClone = ((index - 7) and capacity) + (capacity and 7)
                metadata[indexInClone shr 3] = metadata[index shr 3]
                keys[index] = key
                values[index] = value
            }
        }
    }
    // Turns deleted slots into empty ones and moves the entries they displaced back towards their home group.
    fun rehash() {
        val metadata = metadata
        val capacity = capacity
        val olds = keys
        val oldv = values

        var i = 0
        while (i < (capacity + 7) shr 3) {
            val special = metadata[i] and -9187201950435737472L
            // For each byte, any value with the top bit set becomes 128 and any full tag becomes
            // 254, so afterwards 254 marks a live entry that has not yet been placed.
            metadata[i] = -72340172838076674L and (special.inv() + (special ushr 7))
            i++
        }

        val metadataCopyIdx = ArrayUtils2.mirrorIndex(metadata)
        // The conversion turned the sentinel into 128, so 255 is written back into the top byte of
        // the word before mirrorIndex, and word 0 is copied after it.
        metadata[metadataCopyIdx - 1] = (metadata[metadataCopyIdx - 1] and 72057594037927935L) or -72057594037927936L
        metadata[metadataCopyIdx] = metadata[0]

        var index = 0
        while (index != capacity) {
            val cMetadataIndex = index shr 3
            val shift = (index and 7) shl 3
            val cMetadata = metadata[cMetadataIndex] shr shift and 0xFFL
            // Only bytes still at 254 need placing.
            if (cMetadata == 128L || cMetadata != 254L) {
                index++
                continue
            }

            val key = olds[index]
            val hash1 = (if (key == null) 0 else key.hashCode()) * -862048943
            val hash2 = hash1 xor (hash1 shl 16)
            val tempIndex = findEmptySlot(hash2 ushr 7)
            val probeOffset = ((hash2 ushr 7) and capacity)
            // If the free slot and the current index fall in the same group of eight counted from
            // the probe start, the entry stays and only gets its tag back: with start 3 and mask
            // 15, index 9 and free slot 6 both fall in group 0.
            if ((((tempIndex - probeOffset) and capacity) / 8) == ((index - probeOffset) and capacity) / 8) {
                metadata[cMetadataIndex] = ((hash2 and 127).toLong() shl shift) or ((255L shl shift).inv() and metadata[cMetadataIndex])
                metadata[ArrayUtils2.mirrorIndex(metadata)] = (metadata[0] and 72057594037927935L) or Long.MIN_VALUE
                index++
                continue
            }

            val tempShift = (tempIndex and 7) shl 3
            val tempMetadata = metadata[tempIndex shr 3]
            // When the target is empty, the entry moves there and its old slot becomes 128.
            if ((tempMetadata shr tempShift and 0xFFL) == 128L) {
                metadata[tempIndex shr 3] = ((hash2 and 127).toLong() shl tempShift) or (tempMetadata and (255L shl tempShift).inv())
                metadata[cMetadataIndex] = metadata[cMetadataIndex] and (255L shl shift).inv() or (128L shl shift)
                olds[tempIndex] = olds[index]
                olds[index] = null
                oldv[tempIndex] = oldv[index]
                oldv[index] = 0
            } else {
                // Otherwise the target holds another unplaced entry; the two are swapped, and
                // index-- makes the loop handle the entry just swapped in.
                metadata[tempIndex shr 3] = ((hash2 and 127).toLong() shl tempShift) or (tempMetadata and (255L shl tempShift).inv())

                val tempKey = olds[tempIndex]
                olds[tempIndex] = olds[index]
                olds[index] = tempKey

                val tempValue = oldv[tempIndex]
                oldv[tempIndex] = oldv[index]
                oldv[index] = tempValue

                index--
            }

            metadata[ArrayUtils2.mirrorIndex(metadata)] = (metadata[0] and 72057594037927935L) or Long.MIN_VALUE
            index++
        }
        // With the deleted slots cleared, growthLeft is recomputed.
        computeGrowthLeft()
    }
    fun removeAll(elements: Iterable<K>) {
        for (element in elements) {
            removeKey(element)
        }
    }
    // Returns the slot holding the key, or the inverted index of a newly claimed slot.
    private fun findIndex(key: K?): Int {
        val hash1 = (if (key == null) 0 else key.hashCode()) * -862048943
        val hash2 = hash1 xor (hash1 shl 16)
        val hash: Int = hash2 ushr 7
        val hash2Lower: Int = hash2 and 127
        val capacityMask = capacity
        var index: Int = hash and capacityMask
        var probeOffset = 0
        while (true) {
            val metadata = metadata
            var range: Long
            run {
                val idx = index shr 3            // equivalent to index / 8
                val shift = (index and 7) shl 3  // equivalent to (index % 8) * 8
                val lowerBits = metadata[idx] ushr shift
                val upperBits = metadata[idx + 1] shl (64 - shift)
                val mask = (-shift.toLong()) shr 63  // 0 when shift==0
                range = lowerBits or (upperBits and mask)
            }
            val lower = hash2Lower.toLong()
            // Multiplying copies the tag into all eight bytes, so after the xor a matching slot's
            // byte is zero; the next line flags zero bytes, and any stray hit is rejected by the
            // key comparison.
            val matchBits = range xor (lower * 72340172838076673L)
            var matches = matchBits.inv() and (matchBits - 72340172838076673L) and -9187201950435737472L
            while (matches != 0L) {
                val kIdx = (index + (java.lang.Long.numberOfTrailingZeros(matches) shr 3)) and capacityMask
                if (keys[kIdx] == key) {
                    return kIdx
                }
                matches = matches and (matches - 1L)
            }
            // Only a 128 byte ends the search with a miss; 254 does not, because the key may sit
            // past a slot that was deleted after the key was stored.
            if ((range.inv() shl 6) and range and -9187201950435737472L != 0L) {
                var insertIndex = findEmptySlot(hash)
                // A deleted slot can be reused even with no growth left; otherwise the table is
                // rehashed or grown, and the slot is looked up again in the new layout.
                if (growthLeft == 0 && (this.metadata[insertIndex shr 3] shr ((insertIndex and 7) shl 3) and 0xFFL) != 254L) {
                    rehashIfNeeded()
                    insertIndex = findEmptySlot(hash)
                }
                size += 1
                val current = this.metadata
                val slot = insertIndex shr 3
                val old = current[slot]
                val insertShift = (insertIndex and 7) shl 3
                growthLeft -= if ((old shr insertShift and 0xFFL) == 128L) 1 else 0

                val cap = capacity
                // This is the cloned byte's position: with capacity 15, slot 2 maps to ((2 - 7)
                // and 15) + 7 = 18, which is 15 + 1 + 2, while slot 10 maps to itself.
                val mirrorIndex = ((insertIndex - 7) and cap) + (cap and 7)
                current[slot] = ((255L shl insertShift).inv() and old) or (lower shl insertShift)
                current[mirrorIndex shr 3] = current[slot]

                return insertIndex.inv()
            }

            probeOffset += 8
            index = (index + probeOffset) and capacityMask
        }
    }
    fun removeAll(elements: Sequence<K>) {
        for (element in elements) {
            removeKey(element)
        }
    }
    /**
     * Walks other's metadata the same way as addAllFromSet, but removes each full slot's key from
     * this map.
     */
    fun addAllKeys(other: HashTableSlots<K>) {
        val aK = other.keys
        val md = other.metadata
        val lastIdx = md.size - 2
        if (lastIdx >= 0) {
            var i = 0
            while (true) {
                var v = md[i]
                if ((v.inv() shl 7) and v and -9187201950435737472L != -9187201950435737472L) {
                    val start = 8 - ((i - lastIdx).inv() ushr 31)
                    var shift = 0
                    repeat(start) {
                        val shouldSet = (v and 0xFFL) < 128L
                        if (shouldSet) {
                            val k = aK[(i shl 3) + shift] as K
                            removeKey(k)
                        }
                        v = v shr 8
                        shift++
                    }
                    if (start != 8) {
                        break
                    }
                }
                if (i == lastIdx) {
                    break
                }
                i++
            }
        }
    }
}
