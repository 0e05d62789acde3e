/*
 * Adds map-like helpers to android.util.SparseArray for key and value lookups, defaults, bulk
 * copy, conditional removal, iteration and a plus operator. Key checks test indexOfKey for a
 * non-negative result, and loops walk indexes 0 until size() through keyAt and valueAt.
 */
package app.ui

import android.util.SparseArray

inline fun <T> SparseArray<T>.containsKey(key: Int): Boolean = indexOfKey(key) >= 0

/**
 * A key mapped to null also falls back to defaultValue, since get returns null then too.
 */
inline fun <T> SparseArray<T>.getOrElse(key: Int, defaultValue: () -> T): T = get(key) ?: defaultValue()

inline val <T> SparseArray<T>.isEmpty: Boolean get() = size() == 0

/**
 * Entries from sparseArray overwrite existing entries with equal keys.
 */
fun <T> SparseArray<T>.putAll(sparseArray: SparseArray<T>) {
    for (i in 0 until sparseArray.size()) {
        put(sparseArray.keyAt(i), sparseArray.valueAt(i))
    }
}

internal fun <T> SparseArray<T>.asMapEntries(): SparseArrayView {
    return SparseArrayMapView(this)
}

inline fun <T> SparseArray<T>.hasKey(key: Int): Boolean = indexOfKey(key) >= 0

inline fun <T> SparseArray<T>.forEachKeyValue(action: (key: Int, value: T) -> Unit) {
    for (i in 0 until size()) {
        action(keyAt(i), valueAt(i))
    }
}

/**
 * Removes only when the key exists and its value equals value; otherwise returns false and leaves
 * the array unchanged.
 */
fun <T> SparseArray<T>.remove(key: Int, value: T): Boolean {
    val index = indexOfKey(key)
    if (index >= 0 && value == valueAt(index)) {
        removeAt(index)
        return true
    }
    return false
}

inline operator fun <T> SparseArray<T>.set(key: Int, value: T): Unit = put(key, value)

inline fun <T> SparseArray<T>.size(): Int = size()

fun <T> SparseArray<T>.getOrDefault(key: Int, value: T): T {
    return this[key] ?: value
}

fun <T> SparseArray<T>.isNotEmpty(): Boolean = size() != 0

operator fun <T> SparseArray<T>.iterator(): MutableIterator<T> = SparseArrayIterator(this)

/**
 * Other is copied second, so its value wins on shared keys: {1:a} plus {1:b} gives {1:b}.
 */
inline operator fun <T> SparseArray<T>.plus(other: SparseArray<T>): SparseArray<T> {
    return SparseArray<T>(size() + other.size()).apply {
        putAll(this@plus)
        putAll(other)
    }
}

inline fun <T> SparseArray<T>.containsValue(value: T): Boolean = indexOfValue(value) >= 0
