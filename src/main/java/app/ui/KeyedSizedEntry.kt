/*
 * Exposes an entry's index, key and size, plus saved copies of each.
 */
package app.ui

interface KeyedSizedEntry {
    val index: Int

    val key: Any?

    val size: Long

    fun savedSize(): Long

    fun savedKey(): Any?

    fun savedIndex(): Int
}
