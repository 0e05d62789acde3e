/*
 * Adds helpers to FixedList and GrowableList for sorting by a selected key, mapping, testing,
 * filtering, copying and removing the last element. The read-only helpers walk the backing
 * elements array up to length. sortedCopy and filter return the receiver itself when no change is
 * needed, so callers may get back the same instance.
 */
package app.ui

import java.util.NoSuchElementException

/**
 * A null key makes isSortedBy return false, so such lists always go through toArrayList and
 * sortInPlace.
 */
public fun <T, K : Comparable<K>> FixedList<T>.sortedCopy(selector: (T) -> K?): FixedList<T> {
    // If already sorted, no need to copy
    if (this.isSortedBy(selector)) return this

    // Otherwise create sorted copy
    val result = this.toArrayList()
    result.sortInPlace(selector)
    return result
}

/**
 * Checks for non-decreasing order, so equal neighbours pass: keys [1,2,2] give true, while [1,3,2]
 * stops at 3 > 2 and gives false.
 */
public fun <T, K : Comparable<K>> FixedList<T>.isSortedBy(selector: (T) -> K?): Boolean {
    if (this.size() <= 1) return true

    // Get first element's key
    var lastKey: K = selector(this.get(0)) ?: return false
    val n = this.size()

    for (i in 1 until n) {
        val currentKey = selector(this.get(i)) ?: return false

        // If previous > current, not sorted
        if (lastKey.compareTo(currentKey) > 0) {
            return false
        }
        lastKey = currentKey
    }

    return true
}

public inline fun <T, R> FixedList<T>.mapToList(transform: (T) -> R): FixedList<R> {
    val result = GrowableList<R>(this.size())
    val elements: Array<Any?> = this.elements
    val n = this.length

    for (i in 0 until n) {
        @Suppress("UNCHECKED_CAST")
        result.add(transform(elements[i] as T))
    }

    return result
}

/**
 * An empty list gives true because the loop never runs.
 */
public inline fun <T> FixedList<T>.all(predicate: (T) -> Boolean): Boolean {
    val elements: Array<Any?> = this.elements
    val n = this.length

    for (i in 0 until n) {
        @Suppress("UNCHECKED_CAST")
        if (!predicate(elements[i] as T)) return false
    }

    return true
}

public fun <T> FixedList<T>.toArrayList(): GrowableList<T> {
    val result = GrowableList<T>(this.size())

    val elements: Array<Any?> = this.elements
    val n = this.length

    for (i in 0 until n) {
        @Suppress("UNCHECKED_CAST")
        result.add(elements[i] as T)
    }

    return result
}

/**
 * Throws NoSuchElementException when the list is empty; otherwise it reads the value at size()-1
 * before removing it, so the removed element is returned.
 */
public fun <T> GrowableList<T>.removeLastOrThrow(): T {
    if (this.isEmpty()) {
        // Builds the exception message from its encoded form
        val keyA = (ListMessageSeed.value() xor 0x1a74).toShort().toInt()
        val keyB = (ListMessageSeed.value() xor 0xfe1).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val codec = CharCodec.forCode(code)
            codes[count] = codec.encode(codec.decode(code) - (keyA + count) + keyB)
            count++
        }
        throw NoSuchElementException(String(codes, 0, count))
    }
    val lastIndex = this.size() - 1
    val value = this.get(lastIndex)
    this.removeAt(lastIndex)
    return value
}

public fun <T, K : Comparable<K>> GrowableList<T>.sortInPlace(selector: (T) -> K?) {
    val list = this.elementList()
    // Lists of 0 or 1 elements are not sorted; longer ones are sorted from elementList with an
    // InvokeComparator over selector.
    if (list.size > 1) {
        list.sortWith(InvokeComparator<T, K>(selector))
    }
}

public inline fun <T> FixedList<T>.filter(predicate: (T) -> Boolean): FixedList<T> {
    val elements: Array<Any?> = this.elements
    val n = this.length

    // Look for an element that does not match
    for (i in 0 until n) {
        @Suppress("UNCHECKED_CAST")
        if (!predicate(elements[i] as T)) {
            // Build a new list from all matching elements
            val result = GrowableList<T>()
            val source: Array<Any?> = this.elements
            val count = this.length
            for (j in 0 until count) {
                @Suppress("UNCHECKED_CAST")
                val element = source[j] as T
                if (predicate(element)) {
                    result.add(element)
                }
            }
            return result
        }
    }

    // All matched - return this (no allocation)
    return this
}
