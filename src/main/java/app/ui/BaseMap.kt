/*
 * Keeps a map in two parallel arrays: hashes holds each key's hash code in ascending order, and
 * keysAndValues holds entry i's key at slot 2i and its value at 2i+1. Lookups binary-search the
 * hashes through indexOfKey or indexOfNull, then scan neighbouring slots with the same hash for
 * the matching key. put and removeAt shift both arrays together so they stay aligned, and they
 * grow or shrink the storage as count changes. Several mutators compare count before and after
 * copying arrays and throw ConcurrentModificationException if it moved.
 */
package app.ui

import java.util.ConcurrentModificationException

/**
 * Capacity counts entry slots, so keysAndValues gets twice that length; zero capacity shares the
 * empty ArrayUtils arrays until the first put grows them.
 */
open class BaseMap<K, V>(capacity: Int = 0) {
    /**
     * Key hash codes for entries 0 until count, kept sorted ascending; null keys are stored under
     * hash 0.
     */
    @JvmField
    var hashes: IntArray = if (capacity == 0) ArrayUtils.EMPTY_INTS else IntArray(capacity)
    /**
     * Entry i's key is at index i shl 1 and its value at (i shl 1) + 1, so this array is kept
     * twice as long as hashes.
     */
    @JvmField
    var keysAndValues: Array<Any?> = if (capacity == 0) {
        ArrayUtils.EMPTY_OBJECTS
    } else {
        arrayOfNulls(capacity shl 1)
    }
    /**
     * Live entry count; keyAt, valueAt, setValueAt and removeAt reject indexes outside 0 until
     * count.
     */
    @JvmField
    var count: Int = 0

    /**
     * Starts empty, so when other is non-null putAll takes its direct array-copy path.
     */
    constructor(other: BaseMap<out K, out V>?) : this() {
        if (other != null) {
            putAll(other)
        }
    }

    private fun <T : V> getOrDefaultInternal(key: Any?, default: T): T {
        val hash = indexOf(key as K)
        if (hash >= 0) {
            return keysAndValues[(hash shl 1) + 1] as T
        }
        return default
    }

    /**
     * Returns the entry index holding key, or a negative value when absent; put passes in the hash
     * it has already computed.
     */
    private fun indexOfKey(key: K?, hash: Int): Int {
        val count = this.count
        if (count == 0) {
            return -1
        }
        // The search may land on any entry with this hash, not necessarily the one holding key,
        // because distinct keys can share a hash.
        val index = ArrayUtils.binarySearchInt(hashes, count, hash)
        // A negative result means no entry has this hash, and it is returned unchanged for put to
        // invert into an insertion point.
        if (index < 0 || Objects2.areEqual(key, keysAndValues[index shl 1])) {
            return index
        }
        var end = index + 1
        while (end < count && hashes[end] == hash) {
            if (key == keysAndValues[end shl 1]) {
                return end
            }
            end++
        }
        var start = index - 1
        while (start >= 0 && hashes[start] == hash) {
            if (key == keysAndValues[start shl 1]) {
                return start
            }
            start--
        }
        // Not found: end sits just past the run of equal hashes, so a new key is appended to that
        // run. E.g. hashes [3,5,5,7] and a new key with hash 5 leave end at 3 and return -4, which
        // put inverts back to 3.
        return end.inv()
    }

    /**
     * Same search as indexOfKey for the null key, which put files under hash 0; non-null keys
     * whose hashCode is 0 share that run.
     */
    private fun indexOfNull(): Int {
        val size = this.count
        if (size == 0) {
            return -1
        }
        val index = ArrayUtils.binarySearchInt(hashes, size, 0)
        if (index < 0 || keysAndValues[index shl 1] == null) {
            return index
        }
        var end = index + 1
        while (end < size && hashes[end] == 0) {
            if (keysAndValues[end shl 1] == null) {
                return end
            }
            end++
        }
        var start = index - 1
        while (start >= 0 && hashes[start] == 0) {
            if (keysAndValues[start shl 1] == null) {
                return start
            }
            start--
        }
        return end.inv()
    }

    /**
     * Returns both arrays to the shared empty ones, so capacity is released as well.
     */
    open fun clear() {
        if (count > 0) {
            this.hashes = ArrayUtils.EMPTY_INTS
            this.keysAndValues = ArrayUtils.EMPTY_OBJECTS
            this.count = 0
        }
        if (this.count > 0) {
            throw ConcurrentModificationException()
        }
    }

    open fun containsKey(key: K?): Boolean {
        return indexOf(key) >= 0
    }

    open fun containsValue(value: V?): Boolean {
        return indexOfValue(value) >= 0
    }

    /**
     * Equal to a BaseMap or java Map of the same size whose lookup of each key here yields an
     * equal value; a null value also requires the other map to contain the key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Lookups on the other map may throw for unsupported keys; those exceptions are reported
        // as not equal.
        return try {
            if (other is BaseMap<*, *>) {
                if (size() != other.size()) {
                    return false
                }
                val otherMap = other as BaseMap<Any?, Any?>
                val n = count
                for (i in 0 until n) {
                    val key = keyAt(i)
                    val ownValue = valueAt(i)
                    val otherValue = otherMap.get(key)
                    if (ownValue == null) {
                        if (otherValue != null || !otherMap.containsKey(key)) {
                            return false
                        }
                    } else if (ownValue != otherValue) {
                        return false
                    }
                }
                true
            } else if (other is Map<*, *>) {
                if (size() != other.size) {
                    return false
                }
                val n = count
                for (i in 0 until n) {
                    val key = keyAt(i)
                    val ownValue = valueAt(i)
                    val otherValue = other[key]
                    if (ownValue == null) {
                        if (otherValue != null || !other.containsKey(key)) {
                            return false
                        }
                    } else if (ownValue != otherValue) {
                        return false
                    }
                }
                true
            } else {
                false
            }
        } catch (_: NullPointerException) {
            false
        } catch (_: ClassCastException) {
            false
        }
    }

    /**
     * Returns null both for an absent key and for a key mapped to null; containsKey tells them
     * apart.
     */
    open fun get(key: K?): V? {
        val hash = indexOf(key)
        if (hash >= 0) {
            return keysAndValues[(hash shl 1) + 1] as V?
        }
        return null
    }

    open fun getOrDefault(key: Any?, default: V?): V? {
        val hash = indexOf(key as K)
        if (hash >= 0) {
            return keysAndValues[(hash shl 1) + 1] as V?
        }
        return default
    }

    /**
     * Sums key hash xor value hash over all entries, the entry-sum formula java.util.Map defines
     * for hashCode.
     */
    override fun hashCode(): Int {
        val hashArray = hashes
        val array = keysAndValues
        val size = count
        var valueIndex = 1
        var index = 0
        var result = 0
        while (index < size) {
            val value = array[valueIndex]
            result += (hashArray[index] xor (value?.hashCode() ?: 0))
            index++
            valueIndex += 2
        }
        return result
    }

    open fun isEmpty(): Boolean {
        return count <= 0
    }

    /**
     * Overwrites and returns the old value when key exists; otherwise inserts at the sorted
     * position and returns null.
     */
    open fun put(key: K?, value: V?): V? {
        val index: Int
        val oldSize = this.count
        val hashCode = key?.hashCode() ?: 0
        if (key != null) {
            index = indexOfKey(key, hashCode)
        } else {
            index = indexOfNull()
        }
        if (index >= 0) {
            val valueIndex = (index shl 1) + 1
            val oldValue = keysAndValues[valueIndex]
            keysAndValues[valueIndex] = value
            return oldValue as V?
        }
        // The failed search encoded the insertion point as its bitwise inverse, e.g. -4 becomes 3.
        val insertIndex = index.inv()
        // Growth when full: under 4 entries to 4 slots, 4 to 7 entries to 8, and from 8 on by half
        // again, e.g. 8 entries grow to 12 slots and keysAndValues to 24.
        if (oldSize >= hashes.size) {
            this.hashes =
                hashes.copyOf(if (oldSize >= 8) oldSize + (oldSize shr 1) else if (oldSize < 4) 4 else 8)
            this.keysAndValues =
                keysAndValues.copyOf(if (oldSize >= 8) (oldSize + (oldSize shr 1)) shl 1 else if (oldSize < 4) 8 else 16)
            // A different count after the copy means the map was modified while it was being
            // grown.
            if (oldSize != this.count) {
                throw ConcurrentModificationException()
            }
        }
        // Opens a gap at insertIndex by shifting later entries one slot right in both arrays.
        if (insertIndex < oldSize) {
            hashes.copyInto(hashes, insertIndex + 1, insertIndex, oldSize)
            keysAndValues.copyInto(keysAndValues, (insertIndex + 1) shl 1, insertIndex shl 1, count shl 1)
        }
        if (oldSize == this.count) {
            if (insertIndex < this.hashes.size) {
                this.hashes[insertIndex] = hashCode
                val keyIndex = insertIndex shl 1
                this.keysAndValues[keyIndex] = key
                this.keysAndValues[keyIndex + 1] = value
                this.count = oldSize + 1
                return null
            }
        }
        throw ConcurrentModificationException()
    }

    /**
     * current is null when key is missing and when it maps to null, so in both cases value is
     * stored and put's result returned.
     */
    open fun putIfAbsent(key: K?, value: V?): V? {
        val current = get(key)
        return current ?: put(key, value)
    }

    open fun remove(key: K?): V? {
        val hash = indexOf(key)
        if (hash >= 0) {
            return removeAt(hash)
        }
        return null
    }

    open fun replace(key: K?, value: V?): V? {
        val hash = indexOf(key)
        if (hash >= 0) {
            return setValueAt(hash, value)
        }
        return null
    }

    open fun size(): Int {
        return count
    }

    override fun toString(): String {
        if (isEmpty()) {
            return ""
        }
        val stringBuilder = StringBuilder(count * 28)
        stringBuilder.append('{')
        val n = count
        for (i in 0 until n) {
            if (i > 0) {
                stringBuilder.append("")
            }
            val key = keyAt(i)
            // A key or value that is the builder itself is written as an empty string rather than
            // appending the builder to itself.
            if (key !== stringBuilder) {
                stringBuilder.append(key)
            } else {
                stringBuilder.append("")
            }
            stringBuilder.append('=')
            val value = valueAt(i)
            if (value !== stringBuilder) {
                stringBuilder.append(value)
            } else {
                stringBuilder.append("")
            }
        }
        stringBuilder.append('}')
        return stringBuilder.toString()
    }

    /**
     * Grows both arrays to exactly minimumCapacity slots, keeping entries; it never shrinks them.
     */
    open fun ensureCapacity(minimumCapacity: Int) {
        val oldSize = count
        if (hashes.size < minimumCapacity) {
            hashes = hashes.copyOf(minimumCapacity)
            keysAndValues = keysAndValues.copyOf(minimumCapacity * 2)
        }
        if (count != oldSize) {
            throw ConcurrentModificationException()
        }
    }

    open fun setValueAt(i: Int, value: V?): V? {
        if (!(i >= 0 && i < count)) {
            Checks.throwIllegalState("$i")
        }
        val valueIndex = (i shl 1) + 1
        val oldValue = keysAndValues[valueIndex]
        keysAndValues[valueIndex] = value
        return oldValue as V?
    }

    open fun indexOf(key: K?): Int {
        if (key == null) {
            return indexOfNull()
        }
        return indexOfKey(key, key.hashCode())
    }

    /**
     * Removes entry i and returns its value; removing the only entry goes through clear, which
     * releases the arrays.
     */
    open fun removeAt(i: Int): V? {
        if (i < 0 || i >= this.count) {
            Checks.throwIllegalState("$i")
        }
        val oldArray = keysAndValues
        val oldValue = oldArray[(i shl 1) + 1]
        val oldSize = this.count
        if (oldSize <= 1) {
            clear()
            return oldValue as V?
        }
        val newSize = oldSize - 1
        val oldHashes = hashes
        // Shifts in place when capacity is 8 or less or at least a third is used; e.g. capacity 30
        // holding 9 entries fails both tests and is reallocated to 9 + 4 = 13 slots.
        if (oldHashes.size <= 8 || oldSize >= oldHashes.size / 3) {
            if (i < newSize) {
                val next = i + 1
                oldHashes.copyInto(oldHashes, i, next, oldSize)
                oldArray.copyInto(oldArray, i shl 1, next shl 1, oldSize shl 1)
            }
            // The vacated last pair is nulled so the removed key and value are no longer
            // referenced.
            val lastKeyIndex = newSize shl 1
            oldArray[lastKeyIndex] = null
            oldArray[lastKeyIndex + 1] = null
        } else {
            // Shrink the storage when it is less than a third full
            this.hashes = oldHashes.copyOf(if (oldSize > 8) oldSize + (oldSize shr 1) else 8)
            this.keysAndValues = oldArray.copyOf(if (oldSize > 8) (oldSize + (oldSize shr 1)) shl 1 else 16)
            if (oldSize != this.count) {
                throw ConcurrentModificationException()
            }
            // Entries before i are copied unchanged, then those after i move one slot left,
            // dropping entry i.
            if (i > 0) {
                oldHashes.copyInto(hashes, 0, 0, i)
                oldArray.copyInto(keysAndValues, 0, 0, i shl 1)
            }
            if (i < newSize) {
                val next = i + 1
                oldHashes.copyInto(hashes, i, next, oldSize)
                oldArray.copyInto(keysAndValues, i shl 1, next shl 1, oldSize shl 1)
            }
        }
        if (oldSize == this.count) {
            this.count = newSize
            return oldValue as V?
        }
        throw ConcurrentModificationException()
    }

    /**
     * An empty map copies other's already sorted arrays directly; otherwise each entry goes
     * through put, so matching keys are overwritten and order is kept.
     */
    open fun putAll(other: BaseMap<out K, out V>) {
        val otherSize = other.count
        ensureCapacity(count + otherSize)
        val currentSize = count
        if (currentSize == 0) {
            if (otherSize > 0) {
                other.hashes.copyInto(hashes, 0, 0, otherSize)
                other.keysAndValues.copyInto(keysAndValues, 0, 0, otherSize shl 1)
                this.count = otherSize
            }
        } else {
            for (index in 0 until otherSize) {
                put(other.keyAt(index), other.valueAt(index))
            }
        }
    }

    open fun valueAt(i: Int): V? {
        if (!(i >= 0 && i < count)) {
            Checks.throwIllegalState("$i")
        }
        return keysAndValues[(i shl 1) + 1] as V?
    }

    open fun keyAt(i: Int): K? {
        if (!(i >= 0 && i < count)) {
            Checks.throwIllegalState("$i")
        }
        return keysAndValues[i shl 1] as K?
    }

    /**
     * Checks only value slots of keysAndValues and returns the first matching entry index, or -1;
     * null matches a stored null.
     */
    fun indexOfValue(value: V?): Int {
        var i = 1
        val n = count * 2
        val array = keysAndValues
        if (value == null) {
            while (i < n) {
                if (array[i] == null) {
                    return i shr 1
                }
                i += 2
            }
        } else {
            while (i < n) {
                if (value == array[i]) {
                    return i shr 1
                }
                i += 2
            }
        }
        return -1
    }

    /**
     * Removes only when key is present and its current value equals value, and reports whether it
     * did.
     */
    open fun remove(key: K?, value: V?): Boolean {
        val hash = indexOf(key)
        if (hash < 0 || value != valueAt(hash)) {
            return false
        }
        removeAt(hash)
        return true
    }

    /**
     * Sets newValue only when key currently maps to a value equal to oldValue.
     */
    open fun replace(key: K?, oldValue: V?, newValue: V?): Boolean {
        val hash = indexOf(key)
        if (hash < 0 || oldValue != valueAt(hash)) {
            return false
        }
        setValueAt(hash, newValue)
        return true
    }
}
