/*
 * Single-method contract that maps a previous index and item count to a new index, with Density as
 * receiver.
 */
package app.ui

internal fun interface IndexMapper2 {

    fun Density.mapIndex(previousIndex: Int, previousItemsCount: Int): Int
}
