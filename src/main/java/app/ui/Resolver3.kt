/*
 * Functional interface mapping a rect, value, index and direction to an Int.
 */
package app.ui

internal fun interface Resolver3 {
    fun resolve(
        rect: Rect3,
        value: Long,
        index: Int,
        direction: Direction2
    ): Int
}
