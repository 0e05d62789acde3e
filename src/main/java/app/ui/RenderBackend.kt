/*
 * Declares the layout work a backend supplies: counting and locating Item4 children, measuring a
 * range of them into Dimensions, and placing them from size and position arrays.
 */
package app.ui

internal interface RenderBackend {

    fun countChildren(item: Item4): Int

    fun measureChildren(
        items: Array<Item4>,
        layoutScopeNodes: LayoutScopeNodes,
        kInputEventOrdinal: Int,
        positions: IntArray,
        width: Int,
        height: Int,
        offsets: IntArray,
        offset: Int,
        startIndex: Int,
        endIndex: Int
    ): Dimensions


    fun indexOf(item: Item4): Int

    fun placeChildren(kInputEventOrdinal: Int, sizes: IntArray, positions: IntArray, layoutScopeNodes: LayoutScopeNodes)

    /**
     * Returns a Long rather than Dimensions; newGuard defaults to false, so callers may leave it
     * out.
     */
    fun measure(
        kInputEventOrdinal: Int,
        minHeight: Int,
        maxWidth: Int,
        maxHeight: Int,
        newGuard: Boolean = false
    ): Long
}
