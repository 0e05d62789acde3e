/*
 * Builds a SlotReader subtype from an index, total count, dimension and timeout.
 */
package app.ui

interface SpecFactory3<T : SlotReader> {
    fun create(index: Int, totalCount: Int, dimension: Int, timeoutMillis: Long): T
}
