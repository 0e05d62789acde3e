/*
 * Reports scroll position and item count, and suspends to scroll to an index.
 */
package app.ui

internal interface MeasureSource {

    val viewportSize: Float
    val firstIndex: Int
    val offset: Float
    val itemCount: Int

    fun getRange(): IntPair2

    suspend fun scrollToItem(index: Int)
}
