/*
 * Char buffer over a fixed array of the given capacity, filled from position upward.
 */
package app.ui

class CharArrayBuffer(
    capacity: Int,
) : ArrayBuffer<CharArray>(capacity) {

    val array = CharArray(capacity)

    override fun sizeOf(value: CharArray): Int =
        value.size

    fun toArray(): CharArray =
        fillArray(array, CharArray(size()))

    /**
     * Stores at the current position and then advances it; the array does not grow.
     */
    fun add(element: Char) {
        val index = position
        position = index + 1
        array[index] = element
    }
}
