/*
 * Declares index-based reads returning either a caller-chosen type or an Int.
 */
package app.ui

interface ValueSource3{
    fun <T> read(index: Int): T
    fun getInt(index: Int): Int
}
