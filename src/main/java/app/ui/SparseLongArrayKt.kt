/*
 * Kotlin collection-style helpers for android.util.SparseLongArray: membership tests, emptiness
 * checks, iterators, conditional removal, get and set operators, and merging. The key lookups
 * delegate to indexOfKey, which returns a negative index for an absent key, so any result of zero
 * or more means present.
 */
package app.ui

import android.util.SparseLongArray

operator fun SparseLongArray.contains(key: Int): Boolean {
    return this.indexOfKey(key) >= 0
}

fun SparseLongArray.containsKey(key: Int): Boolean {
    return this.indexOfKey(key) >= 0
}

/**
 * indexOfValue searches linearly, so this takes time proportional to the array size.
 */
fun SparseLongArray.containsValue(value: Long): Boolean {
    return this.indexOfValue(value) >= 0
}

inline fun SparseLongArray.getOrElse(key: Int, defaultValue: () -> Long): Long {
    val index = this.indexOfKey(key)
    return if (index >= 0) {
        this.valueAt(index)
    } else {
        defaultValue()
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun SparseLongArray.isEmpty(): Boolean {
    return this.size() == 0
}

@Suppress("NOTHING_TO_INLINE")
inline fun SparseLongArray.isNotEmpty(): Boolean {
    return this.size() != 0
}

@Suppress("NOTHING_TO_INLINE")
inline val SparseLongArray.size: Int
    get() = this.size()

@Suppress("NOTHING_TO_INLINE")
inline fun SparseLongArray.keyIterator(): StateIterator {
    return SparseLongKeyIterator(this)
}

@Suppress("NOTHING_TO_INLINE")
inline fun SparseLongArray.valueIterator(): ValueIterator2 {
    return SparseLongValueIterator(this)
}

/**
 * Removes only when the key exists and maps exactly to value; with 3 mapped to 7, remove(3, 8)
 * returns false and keeps the entry.
 */
inline fun SparseLongArray.remove(key: Int, value: Long): Boolean {
    val index = indexOfKey(key)
    return if (index >= 0 && value == valueAt(index)) {
        this.removeAt(index)
        true
    } else false
}

inline fun SparseLongArray.forEach(action: (Int, Long) -> Unit) {
    // Walks by position, so entries arrive in ascending key order.
    for (index in 0 until size) {
        action(keyAt(index), valueAt(index))
    }
}

@Suppress("NOTHING_TO_INLINE")
inline operator fun SparseLongArray.get(key: Int, defaultValue: Long): Long {
    return this.get(key, defaultValue)
}

@Suppress("NOTHING_TO_INLINE")
inline operator fun SparseLongArray.set(
    key: Int,
    value: Long
) {
    this.put(key, value)
}

/**
 * An entry in from replaces any existing value under the same key.
 */
fun SparseLongArray.putAll(from: SparseLongArray) {
    for (index in 0 until from.size()) {
        this.put(from.keyAt(index), from.valueAt(index))
    }
}

@Suppress("NOTHING_TO_INLINE")
inline operator fun SparseLongArray.plus(other: SparseLongArray): SparseLongArray {
    // Capacity is the sum of both sizes; on a shared key the value from other wins because it is
    // put last.
    return SparseLongArray(this.size() + other.size()).apply {
        putAll(this@plus)
        putAll(other)
    }
}
