package app.ui

/**
 * Mutable open-addressing hash map with [Float] keys and [Int] values.
 *
 * Each slot has one metadata byte: 0x80 marks an empty slot, 0xFE a deleted one,
 * 0xFF the end sentinel, and a value below 0x80 holds the low seven bits of the key's hash.
 */
class FloatObjectHashMap(
    initialCapacity: Int = 6,
) : HashMapBase() {

    /** Slots that can still be filled before the table has to grow or be cleaned up. */
    @JvmField
    var growthLeft: Int = 0

    init {
        if (initialCapacity < 0) {
            val key = (SlotStore.nextSlot() xor 0x5cf7).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.of(code)
                codes[count] = codec.encode(key + count + codec.decode(code))
                count++
            }
            Preconditions.fail(String(codes, 0, count))
        }
        allocate(HashMath.capacityFor(initialCapacity))
    }

    /**
     * Creates the metadata for the given number of slots, with all slots empty
     * and the end sentinel set.
     */
    private fun initMetadata(allocatedSize: Int) {
        val metadata = when (allocatedSize) {
            0 -> {
                HashMath.EMPTY_GROUP
            }

            else -> {
                val allocatedMetadata = LongArray((allocatedSize + 15 and 7.inv()) shr 3)
                allocatedMetadata.fill(0x8080808080808080uL.toLong())
                allocatedMetadata
            }
        }
        this.metadata = metadata
        // the byte after the last slot is the end sentinel
        val arrayIndex = allocatedSize shr 3
        val sentinel = 255L shl ((allocatedSize and 7) shl 3)
        metadata[arrayIndex] = metadata[arrayIndex] and sentinel.inv() or sentinel
        updateGrowthLeft()
    }

    /**
     * Computes the remaining growth capacity for the hash map.
     */
    private fun updateGrowthLeft() {
        growthLeft = HashMath.growthLimit(capacity) - size
    }

    /**
     * Returns the slot of [key], or the inverted index of the slot it was inserted into.
     */
    private fun findSlot(key: Float): Int {
        val rawHash = key.hashCode() * -862048943
        val hash = rawHash xor (rawHash shl 16)
        val h1 = hash ushr 7
        val h2 = hash and 0x7f
        val capacity = capacity_
        var offset = h1 and capacity

        var step = 0

        while (true) {
            val metadataIndex = offset shr 3
            val bitOffset = (offset and 7) shl 3
            val maskedOffset =
                ((metadata[metadataIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                    (metadata[metadataIndex] ushr bitOffset)
            val matchBits = maskedOffset xor (h2.toLong() * 0x0101010101010101L)
            var offsetMask =
                matchBits.inv() and (matchBits - 0x0101010101010101L) and 0x8080808080808080uL.toLong()

            while (offsetMask != 0L) {
                val keyIndex = ((offsetMask.countTrailingZeroBits() shr 3) + offset) and capacity
                if (keys[keyIndex] == key) {
                    return keyIndex
                }
                offsetMask = offsetMask and (offsetMask - 1L)
            }

            // an empty slot in this group means the key is absent
            if ((maskedOffset.inv() shl 6) and maskedOffset and 0x8080808080808080uL.toLong() != 0L) {
                var slot = findInsertSlot(h1)
                if (growthLeft == 0 &&
                    ((metadata[slot shr 3] shr ((slot and 7) shl 3)) and 0xFFL) != 0xFEL
                ) {
                    rehashIfNeeded()
                    slot = findInsertSlot(h1)
                }
                // insert to slot!
                size++
                val metadata = metadata
                val baseIndex = slot shr 3
                val baseValue = metadata[baseIndex]
                val baseOffset = (slot and 7) shl 3
                growthLeft -= if (((baseValue shr baseOffset) and 0xFFL) == 0x80L) 1 else 0
                // insert the hash in the metadata and its mirror
                val currentCapacity = capacity_
                val updated = (255L shl baseOffset).inv() and baseValue or (h2.toLong() shl baseOffset)
                metadata[baseIndex] = updated
                metadata[((slot - 7) and currentCapacity) + (currentCapacity and 7) shr 3] = updated
                return slot.inv()
            }
            step += 8
            offset = (offset + step) and capacity
        }
    }

    /**
     * Finds the first empty or deleted slot along the probe sequence of [hash].
     */
    private fun findInsertSlot(hash: Int): Int {
        val capacity = capacity_
        var offset = hash and capacity

        var seed = 0
        while (true) {
            val index = offset shr 3
            val bitOffset = (offset and 7) shl 3
            val maskInfo =
                ((metadata[index + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                    (metadata[index] ushr bitOffset)
            val inputOffset = maskInfo and (maskInfo.inv() shl 7) and 0x8080808080808080uL.toLong()
            if (inputOffset != 0L) {
                return (offset + (inputOffset.countTrailingZeroBits() shr 3)) and capacity
            }
            seed += 8
            offset = (offset + seed) and capacity
        }
    }

    /**
     * Allocates metadata, keys and values for the requested number of slots.
     *
     * @param requestedSize Initial buffer allocation size
     */
    private fun allocate(requestedSize: Int) {
        // takes at least 7 slots unless the table is empty
        val allocatedSize = if (requestedSize > 0) {
            maxOf(7, HashMath.roundUp(requestedSize))
        } else {
            0
        }
        // updates capacity, metadata and growth limit
        capacity_ = allocatedSize
        initMetadata(
            allocatedSize = allocatedSize
        )
        keys = FloatArray(allocatedSize)
        values = IntArray(allocatedSize)
    }

    fun clear() {
        size = 0
        val metadata = metadata
        if (metadata !== HashMath.EMPTY_GROUP) {
            metadata.fill(0x8080808080808080uL.toLong())
            // restores the end sentinel
            val capacity = capacity_
            val arrayIndex = capacity shr 3
            val sentinel = 255L shl ((capacity and 7) shl 3)
            metadata[arrayIndex] = metadata[arrayIndex] and sentinel.inv() or sentinel
        }
        updateGrowthLeft()
    }

    fun removeIf(
        predicate: BinaryFunction2<in Float, in Int, Boolean>
    ) {
        var buffer: Long

        val metadata = metadata
        val shiftSlot = metadata.size - 2

        for (i in 0..shiftSlot) {
            buffer = metadata[i]
            // skips groups without any full slot
            if (buffer.inv() shl 7 and buffer and 0x8080808080808080uL.toLong() !=
                0x8080808080808080uL.toLong()
            ) {
                // the last group holds fewer slots
                val slotSize = 8 - ((i - shiftSlot).inv() ushr 31)
                for (slot in 0 until slotSize) {
                    if ((buffer and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + slot
                        if (predicate.invoke(keys[index], values[index])) {
                            removeAt(index)
                        }
                    }
                    buffer = buffer shr 8
                }
                if (slotSize != 8) return
            }
        }
    }

    fun store(key: Float, value: Int) {
        set(key, value)
    }

    /**
     * Makes room for an insertion: drops deleted slots if enough of them exist, else grows the table.
     */
    fun rehashIfNeeded() {
        val capacity_ = capacity_

        val forcedResize = capacity_ > 8 &&
            (size.toULong() * 32UL).compareTo(capacity_.toULong() * 25UL) <= 0

        if (forcedResize) {
            rehash()
        } else {
            resize(HashMath.rehashCapacity(capacity_))
        }
    }

    inline fun getOrPut(key: Float, defaultValue: () -> Int): Int =
        indexOf(key).let { index ->
            if (index < 0) {
                val answer = defaultValue()
                store(key, answer)
                answer
            } else {
                values[index]
            }
        }

    /**
     * Marks the slot at the given index as deleted.
     */
    fun removeAt(slot: Int) {
        size--
        val metadata = metadata
        val capacity_ = capacity_
        val metadataIndex = slot shr 3
        val shiftCount = (slot and 7) shl 3
        val metadataKey =
            metadata[metadataIndex] and (255L shl shiftCount).inv() or (254L shl shiftCount)

        metadata[metadataIndex] = metadataKey
        // updates the mirrored group as well
        metadata[((slot - 7) and capacity_) + (capacity_ and 7) shr 3] = metadataKey
    }

    fun remove(key: Float) {
        val index = indexOf(key)
        if (index >= 0) {
            removeAt(index)
        }
    }

    fun putAll(from: HashMapBase) {
        val keys = from.keys
        val values = from.values
        val metadata = from.metadata

        var buffer: Long

        val shiftSlot = metadata.size - 2

        for (i in 0..shiftSlot) {
            buffer = metadata[i]
            val msbMask = 0x8080808080808080uL.toLong()
            // skips groups without any full slot
            if (buffer.inv() shl 7 and buffer and msbMask != msbMask) {
                // the last group holds fewer slots
                val slots = 8 - ((i - shiftSlot).inv() ushr 31)
                for (slot in 0 until slots) {
                    if ((buffer and 0xFFL) < 0x80L) {
                        val trackedSlot = (i shl 3) + slot
                        set(keys[trackedSlot], values[trackedSlot])
                    }
                    buffer = buffer shr 8
                }
                if (slots != 8) break
            }
        }
    }

    /**
     * Shrinks the table to the smallest capacity that fits the current size.
     *
     * @return the number of slots released
     */
    fun trim(): Int {
        val shrinkedCapacity = capacity_
        val calculatedCapacity =
            HashMath.roundUp(
                HashMath.capacityFor(size)
            )
        if (calculatedCapacity < shrinkedCapacity) {
            resize(calculatedCapacity)
            return shrinkedCapacity - capacity_
        }
        return 0
    }

    fun delete(key: Float) {
        remove(key)
    }

    fun addAll(from: HashMapBase) = putAll(from)

    /**
     * Stores [value] for [key] and returns the previous value, or [default] if there was none.
     */
    fun put(key: Float, value: Int, default: Int): Int {
        var index = findSlot(key)
        var previous = default
        if (index < 0) {
            index = index.inv()
        } else {
            previous = values[index]
        }
        keys[index] = key
        values[index] = value
        return previous
    }

    /**
     * Removes every key in [floats].
     */
    fun addFloats(floats: FloatArray) {
        for (key in floats) {
            remove(key)
        }
    }

    fun set(
        key: Float,
        value: Int
    ) {
        var index = findSlot(key)
        if (index < 0) {
            index = index.inv()
        }
        keys[index] = key
        values[index] = value
    }

    /**
     * Rehashes the map in place, turning deleted slots back into empty ones and moving entries.
     */
    fun rehash() {
        val metadata = metadata
        val capacity_ = capacity_
        val keys = keys
        val values = values

        // turns deleted slots into empty ones and full slots into deleted ones
        val groupCount = capacity_ + 7 shr 3
        for (i in 0 until groupCount) {
            val group = metadata[i] and 0x8080808080808080uL.toLong()
            metadata[i] = 0xfefefefefefefefeuL.toLong() and (group.inv() + (group ushr 7))
        }
        val lastIndex = metadata.lastIndex
        metadata[lastIndex - 1] =
            metadata[lastIndex - 1] and 0x00ffffffffffffffL or 0xff00000000000000uL.toLong()
        metadata[lastIndex] = metadata[0]

        var i = 0
        // rehash loop
        while (i != capacity_) {
            val metadataIndex = i shr 3
            val slot = (i and 7) shl 3

            val maskInfo = (metadata[metadataIndex] shr slot) and 0xFFL

            // only slots marked deleted above hold entries that still need a place
            if (maskInfo == 0x80L || maskInfo != 0xFEL) {
                i++
                continue
            }

            val rawHash = keys[i].hashCode() * -862048943
            val hash = rawHash xor (rawHash shl 16)
            val h1 = hash ushr 7
            val slotIndex = findInsertSlot(h1)
            val probeOffset = h1 and capacity_

            if (((slotIndex - probeOffset) and capacity_) / 8 ==
                ((i - probeOffset) and capacity_) / 8
            ) {
                // already in the right group: only the hash byte is restored
                metadata[metadataIndex] =
                    ((hash and 0x7f).toLong() shl slot) or
                        ((255L shl slot).inv() and metadata[metadataIndex])
                metadata[metadata.lastIndex] =
                    metadata[0] and 0x00ffffffffffffffL or 0x8000000000000000uL.toLong()
                i++
                continue
            }

            val sourceIndex = slotIndex shr 3
            val metadataEntry = metadata[sourceIndex]
            val sourceOffset = (slotIndex and 7) shl 3

            val movedEntry = (metadataEntry shr sourceOffset) and 0xFFL
            if (movedEntry == 0x80L) {
                // the target is empty: move the entry and empty the current slot
                metadata[sourceIndex] =
                    ((hash and 0x7f).toLong() shl sourceOffset) or
                        (metadataEntry and (255L shl sourceOffset).inv())
                metadata[metadataIndex] =
                    metadata[metadataIndex] and (255L shl slot).inv() or (128L shl slot)

                keys[slotIndex] = keys[i]
                keys[i] = 0f
                values[slotIndex] = values[i]
                values[i] = 0
            } else {
                // the target still holds an entry to place: swap and
                // process the current slot again
                metadata[sourceIndex] =
                    ((hash and 0x7f).toLong() shl sourceOffset) or
                        (metadataEntry and (255L shl sourceOffset).inv())

                val key = keys[slotIndex]
                keys[slotIndex] = keys[i]
                keys[i] = key
                val value = values[slotIndex]
                values[slotIndex] = values[i]
                values[i] = value
                i--
            }

            metadata[metadata.lastIndex] =
                metadata[0] and 0x00ffffffffffffffL or 0x8000000000000000uL.toLong()
            i++
        }

        updateGrowthLeft()
    }

    /**
     * Removes [key] only if it maps to [value]; returns whether it was removed.
     */
    fun removeEntry(key: Float, value: Int): Boolean {
        val index = indexOf(key)
        if (index >= 0 && values[index] == value) {
            removeAt(index)
            return true
        }
        return false
    }

    /**
     * Resizes the hash map to the specified new capacity.
     */
    fun resize(newCapacity: Int) {
        // Preserve the metadata, keys and values arrays for the old table.
        val oldMetadata = metadata
        val oldKeys = keys
        val oldValues = values
        val oldCapacity = capacity_

        // Allocate the new table.
        allocate(newCapacity)
        val metadata = metadata
        val keys = keys
        val values = values
        val capacity = capacity_
        for (i in 0 until oldCapacity) {
            val maskInfo = (oldMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL
            if (maskInfo < 0x80L) {
                val element = oldKeys[i]
                val rawHash = element.hashCode() * -862048943
                val hashElement = rawHash xor (rawHash shl 16)
                val firstAvailableSlot = findInsertSlot(hashElement ushr 7)
                val index = firstAvailableSlot shr 3
                val offset = (firstAvailableSlot and 7) shl 3
                val newMetadataValue =
                    metadata[index] and (255L shl offset).inv() or
                        ((hashElement and 0x7f).toLong() shl offset)
                metadata[index] = newMetadataValue

                // Populate the metadata mirror.
                metadata[((firstAvailableSlot - 7) and capacity) + (capacity and 7) shr 3] =
                    newMetadataValue

                keys[firstAvailableSlot] = element
                values[firstAvailableSlot] = oldValues[i]
            }
        }
    }

    /**
     * Removes every element of [from] from this map.
     */
    fun putAllSnapshot(from: FloatSetSnapshot) {
        val keys = from.keys
        val metadata = from.metadata

        var buffer: Long

        val shiftSlot = metadata.size - 2

        for (i in 0..shiftSlot) {
            buffer = metadata[i]
            val msbMask = 0x8080808080808080uL.toLong()
            // skips groups without any full slot
            if (buffer.inv() shl 7 and buffer and msbMask != msbMask) {
                // the last group holds fewer slots
                val slots = 8 - ((i - shiftSlot).inv() ushr 31)
                for (slot in 0 until slots) {
                    if ((buffer and 0xFFL) < 0x80L) {
                        remove(keys[(i shl 3) + slot])
                    }
                    buffer = buffer shr 8
                }
                if (slots != 8) return
            }
        }
    }

    /**
     * Removes every element of [list] from this map.
     */
    fun removeAll(list: FloatArrayList) {
        val items = list.items
        val count = list.count
        for (index in 0 until count) {
            remove(items[index])
        }
    }
}
