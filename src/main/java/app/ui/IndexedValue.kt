/*
 * Pairs a value with its index, printed value-then-index.
 */
package app.ui

data class IndexedValue<T : Any>(
    val value: T,
    val index: Int,
) {
    override fun toString(): String =
        StringBuilder("").append(value).append("").append(index).append(')').toString()
}
