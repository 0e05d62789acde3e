/*
 * Kotlin-style helpers for SparseBooleanArray: lookups with defaults, membership checks,
 * iteration, conditional removal and merging.
 */
package app.ui

import android.util.SparseBooleanArray

fun SparseBooleanArray.getOrDefault(key: Int, defaultValue: Boolean) = get(key, defaultValue)

fun SparseBooleanArray.asIterable() = SparseBooleanIterator(this)

fun SparseBooleanArray.containsKey(key: Int) = indexOfKey(key) >= 0

fun SparseBooleanArray.isEmpty() = size() == 0

fun SparseBooleanArray.iterator() = SparseBooleanValueIterator(this)

/**
 * The fallback lambda runs only when the key is absent, not when the stored value is false.
 */
fun SparseBooleanArray.getOrElse(key: Int, defaultValue: () -> Boolean): Boolean =
    indexOfKey(key).let { index ->
        if (index >= 0) valueAt(index) else defaultValue()
    }

fun SparseBooleanArray.isNotEmpty() = size() != 0

/**
 * Deletes only when the key exists and its current value equals value. Key 3 holding true is kept
 * by remove(3, false), which returns false.
 */
fun SparseBooleanArray.remove(key: Int, value: Boolean): Boolean {
    val index = indexOfKey(key)
    if (index >= 0 && value == valueAt(index)) {
        delete(key)
        return true
    }
    return false
}

inline fun SparseBooleanArray.forEach(action: (key: Int, value: Boolean) -> Unit) {
    for (index in 0 until size()) action(keyAt(index), valueAt(index))
}

fun SparseBooleanArray.size() = size()

operator fun SparseBooleanArray.set(key: Int, value: Boolean) = put(key, value)

operator fun SparseBooleanArray.contains(key: Int) = indexOfKey(key) >= 0

fun SparseBooleanArray.putAll(from: SparseBooleanArray) {
    for (index in 0 until from.size()) put(from.keyAt(index), from.valueAt(index))
}

/**
 * Builds a new array and leaves both inputs unchanged. Other is copied second, so its value wins
 * for a key present in both.
 */
operator fun SparseBooleanArray.plus(other: SparseBooleanArray): SparseBooleanArray =
    SparseBooleanArray(size() + other.size()).also {
        it.putAll(this)
        it.putAll(other)
    }

fun SparseBooleanArray.containsValue(value: Boolean) = indexOfValue(value) >= 0
