/*
 * Declares paired encode and decode functions over Int, plus a shared NO_VALUE of -1 and SENTINEL.
 */
package app.ui

interface Codec4 {
    fun encodeOne(value: Int): Int
    fun decodeOne(value: Int): Int
    fun encodeTwo(value: Int): Int
    fun decodeTwo(value: Int): Int

    companion object {
        const val NO_VALUE: Int = -1
        val SENTINEL: SentinelHolder2 = SentinelHolder2
    }
}
