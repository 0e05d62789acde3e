/*
 * Keeps an AtomicReferenceArray that is swapped for a larger copy when a write lands past its end,
 * so indices never overflow.
 */
package app.ui

import java.util.concurrent.atomic.AtomicReferenceArray

internal class GrowableAtomicArray<T>(size: Int) {

    @Volatile
    private var array = AtomicReferenceArray<T>(size)

    fun size(): Int {
        return array.length()
    }

    operator fun get(index: Int): T? {
        val arr = array
        // Reads past the current capacity return null instead of throwing.
        return if (index < arr.length()) arr[index] else null
    }

    operator fun set(index: Int, value: T?) {
        val arr = array
        val len = arr.length()
        if (index < len) {
            arr[index] = value
        } else {
            // The new capacity is the larger of index + 1 and double the old length; with length
            // 4, index 5 gives 8, while index 20 gives 21.
            val newArray = AtomicReferenceArray<T>((index + 1).coerceAtLeast(len * 2))
            for (i in 0 until len) {
                newArray[i] = arr[i]
            }
            newArray[index] = value
            array = newArray
        }
    }

}
