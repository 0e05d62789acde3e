package app.ui

open class IntSparseArray<E : Any?> @JvmOverloads constructor(initialCapacity: Int = 10) : Cloneable {
    @JvmField internal var garbage = false

    @JvmField
    internal var keys: IntArray

    @JvmField
    internal var values: Array<Any?>

    @JvmField
    internal var size = 0

    init {
        if (initialCapacity == 0) {
            keys = ArrayUtils.EMPTY_INTS
            values = ArrayUtils.EMPTY_OBJECTS
        } else {
            val capacity = ArrayUtils.growCapacity8(initialCapacity)
            keys = IntArray(capacity)
            values = arrayOfNulls(capacity)
        }
    }

    override fun toString(): String {
        if (size() <= 0) {
            // Text is decoded at runtime.
            val base = (SeedSource.value() xor 0xffffc7ad.toInt()).toShort()
            val shift = (SeedSource.value() xor 0xffff858d.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodeReader("")
            var count = 0
            while (reader.hasMore()) {
                val code = reader.nextCode()
                val glyphs = GlyphMap.forCode(code)
                codes[count] = glyphs.fromIndex(base + count + glyphs.toIndex(code) + shift)
                count++
            }
            return String(codes, 0, count)
        }

        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) buffer.append(TextDecoder.decode("", (MaskSource.value() xor 0xffffff5d.toInt()).toShort()))
            buffer.append(keyAt(i))
            buffer.append('=')
            val value = this@IntSparseArray.valueAt(i)
            if (value !== this) {
                buffer.append(value)
            } else {
                // Text is decoded at runtime.
                val base = (SaltSource.value() xor 0xffffc701.toInt()).toShort()
                val step = (SaltSource.value() xor 0xffffba4f.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var count = 0
                while (reader.hasMore()) {
                    val code = reader.nextCode()
                    val glyphs = GlyphMap.forCode(code)
                    codes[count] = glyphs.fromIndex(
                        glyphs.toIndex(code) - (CipherTable.KEYS[count % CipherTable.KEYS.size] xor count * step + base)
                    )
                    count++
                }
                buffer.append(String(codes, 0, count))
            }
        }
        buffer.append('}')
        return buffer.toString()
    }

    fun isEmptyCheck(): Boolean = isEmpty()

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    open fun remove(key: Int) {
        ArrayHelper.removeKey(this, key)
    }

    /**
     *
     * Gets the Object mapped from the specified key, or `null`
     * if no such mapping has been made.
     */
    open fun get(key: Int): E? {
        return ArrayHelper.lookup(this, key)
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    @Deprecated("Alias for remove(int).", ReplaceWith("remove(key)"))
    open fun delete(key: Int) {
        remove(key)
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    open operator fun get(key: Int, valueIfKeyNotFound: E?): E? {
        return ArrayHelper.lookupOrDefault(this, key, valueIfKeyNotFound)
    }

    /**
     * Removes the mapping at the given index.
     */
    open fun removeAt(index: Int) {
        if (values[index] !== ArrayHelper.DELETED_MARKER) {
            values[index] = ArrayHelper.DELETED_MARKER
            garbage = true
        }
    }

    /**
     * Given an index in the range `0...size()-1`, returns
     * the value from the `index`th key-value mapping that this
     * SparseArray stores.
     *
     *
     * Do not modify the returned Object. Even though SparseArray stores it, it must be treated as immutable.
     *
     * @see .keyAt
     */
    open fun valueAt(index: Int): E? {
        if (garbage) ArrayHelper.gc(this)

        if (index >= values.size) throw ArrayIndexOutOfBoundsException()

        return values[index] as E?
    }

    /**
     * Returns the index for which [.keyAt] would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    open fun indexOfKey(key: Int): Int {
        if (garbage) ArrayHelper.gc(this)

        return ArrayUtils.binarySearchInt(keys, size, key)
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    open fun put(key: Int, value: E) {
        @Suppress("NAME_SHADOWING") var i: Int = ArrayUtils.binarySearchInt(keys, size, key)

        if (i >= 0) {
            values[i] = value
        } else {
            i = i.inv()

            if (i < size && values[i] === ArrayHelper.DELETED_MARKER) {
                keys[i] = key
                values[i] = value
                return
            }


            if (garbage && size >= keys.size) {
                ArrayHelper.gc(this)

                // Search again because indices may have changed.
                i = ArrayUtils.binarySearchInt(keys, size, key).inv()
            }

            if (size >= keys.size) {
                val n: Int = ArrayUtils.growCapacity8(size + 1)

                keys = keys.copyOf(n)
                values = values.copyOf(n)
            }

            if (size - i != 0) {
                ArrayOpsKt2.arraycopyInt(keys, keys, i + 1, i, size)
                ArrayFiller.copyObjects(values, values, i + 1, i, size)
            }

            keys[i] = key
            values[i] = value
            size++
        }
    }

    /**
     * Returns the number of key-value mappings that this SparseArray currently stores.
     */
    open fun size(): Int {
        if (garbage) ArrayHelper.gc(this)

        return size
    }

    /**
     * Given an index in the range `0...size()-1`, returns
     * the key from the `index`th key-value mapping that this
     * SparseArray stores.
     *
     *
     * The keys corresponding to indices in ascending order are guaranteed to
     * be in ascending order, e.g., `keyAt(0)` will return the
     * smallest key and `keyAt(size()-1)` will return the largest
     * key.
     *
     * @see .valueAt
     */
    open fun keyAt(index: Int): Int {
        if (garbage) ArrayHelper.gc(this)
        return keys[index]
    }

    /**
     * Sets the value at the given `index` in the SparseArray to the given value.
     *
     * @throws ArrayIndexOutOfBoundsException If the given index does not exist in the SparseArray.
     */
    open fun setValueAt(index: Int, value: E) {
        if (garbage) ArrayHelper.gc(this)

        values[index] = value
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     */
    open fun append(key: Int, value: E) {
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value)
            return
        }

        if (garbage && size >= keys.size) ArrayHelper.gc(this)

        val pos: Int = size
        if (pos >= keys.size) {
            val n: Int = ArrayUtils.growCapacity8(pos + 1)

            keys = keys.copyOf(n)
            values = values.copyOf(n)
        }

        keys[pos] = key
        values[pos] = value
        size = pos + 1
    }

    /**
     * Removes the mappings at the indices from `start` up to, but not including,
     * the smaller of `end` and `start + end`.
     */
    open fun setRange(start: Int, end: Int) {
        val min = minOf(end, start + end)
        for (i in start until min) {
            removeAt(i)
        }
    }

    /**
     * Replaces the current value for `key` with `value`, only if `key` is currently mapped.

     * @return the current value mapped to `key`, or `null` if no mapping is made.
     */
    open fun replace(key: Int, value: E): E? {
        val index = indexOfKey(key)
        if (index >= 0) {
            val oldValue = values[index]
            values[index] = value
            return oldValue as E?
        }
        return null
    }

    /**
     * Replaces the current value for `key` if there is one with `oldValue` with the `newValue`.

     * @return true if the value was replaced, false otherwise
     */
    open fun replace(key: Int, oldValue: E, newValue: E): Boolean {
        val index = indexOfKey(key)
        if (index >= 0 && ObjectOps.equal(this.values[index], oldValue)) {
            values[index] = newValue
            return true
        }
        return false
    }

    /**
     * Removes any existing value for `key` if it is currently mapped to `value`.

     * @return whether the mapping was removed.
     */
    open fun remove(key: Int, value: Any?): Boolean {
        val index = indexOfKey(key)
        if (index >= 0 && ObjectOps.equal(value, valueAt(index))) {
            removeAt(index)
            return true
        }
        return false
    }

    /**
     * Checks to see if the array contains any key-value mappings.
     * @return true if array contains no key-value mappings
     */
    open fun isEmpty(): Boolean = size() == 0

    /**
     * Removes all key-value mappings.
     */
    open fun clear() {
        val n: Int = size
        val values: Array<Any?> = values
        for (i in 0 until n) {
            values[i] = null
        }
        size = 0
        garbage = false
    }

    /**
     * Returns whether this SparseArray contains the specified integer key.

     * @param key A possible key.
     * @return True if `key` is contained in the keys of this mapping.
     */
    open fun hasKey(key: Int): Boolean {
        return indexOfKey(key) >= 0
    }

    /**
     * Returns whether this SparseArray contains the specified value.

     * @param value A possible value.
     * @return True if a key exists that maps to the specified value.
     * *
     *
     * **Note:** this method compares values by identity.
     */
    open fun containsValue(value: E): Boolean {
        if (garbage) ArrayHelper.gc(this)
        for (i in 0 until size) {
            if (values[i] === value) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the index of the first mapping holding the given value (compared by identity), or -1.
     */
    open fun indexOfValue(value: E): Int {
        if (garbage) ArrayHelper.gc(this)
        for (i in 0 until size) {
            if (values[i] === value) {
                return i
            }
        }
        return -1
    }

    /**
     * Associates the specified value with the specified key if not already associated with another.
     * @param key key with which the specified value is to be associated
     * *
     * @param value value to be associated with the specified key
     * *
     * @return the previous value to which this key was associated.
     * *
     * *null* if there was no mapping for the key.
     * *
     * (A *null* return can also indicate that the map
     * * previously associated *null* with the key,
     * * if the implementation supports *null* values.)
     */
    open fun putIfAbsent(key: Int, value: E): E? {
        val current = ArrayHelper.lookup(this, key)
        if (current == null) {
            this.put(key, value)
        }
        return current
    }

    /**
     * Adds all mappings in the given [IntSparseArray]
     * @param from map with mappings to be added to this map
     */
    open fun putAll(from: IntSparseArray<out E>) {
        val mapSize = from.size()
        for (i in 0..mapSize - 1) {
            val key = from.keyAt(i)
            val value = from.valueAt(i)

            this.put(key, value as E)
        }
    }

    public override fun clone(): IntSparseArray<E> {
        val clone = super.clone() as IntSparseArray<E>
        clone.keys = this.keys.clone()
        clone.values = this.values.clone()
        return clone
    }
}
