/*
 * Wraps an AnnotatedSpan and an optional BoundedRange layout so the cursor can be moved by whole
 * visible heights or an edit can be measured. start and getEnd move the cursor one visible height
 * up or down from the selection end through offsetByPages. That method reads the cursor rectangle
 * from the layout and maps offsets between original and transformed text with positionMapping.
 * Both return this for chaining.
 */
package app.ui

class NodeMeasurer(
    val params: AnnotatedSpan,
    mapping: PositionMapping = PositionMapping.identity,
    val layout: BoundedRange?,
    state: MeasureState = MeasureState()
) : MeasurerBase<NodeMeasurer>(
    params.annotatedText,
    params.selection,
    layout?.result,
    mapping,
    state
) {


    fun copyParams(): AnnotatedSpan{
        return params.copy(currentText, currentSelection)
    }


    /**
     * func runs only when the selection is collapsed, and its null result becomes null while any
     * other result becomes a one-item list. A non-collapsed selection skips func and returns a
     * list built from an empty IndentedSpan and a pair at the selection's smaller end.
     */
    fun measureWith(func: SingleArgFunction<in NodeMeasurer, out ValueCallback3?>): List<ValueCallback3>? {
        return if (TextRange3.isCollapsed(currentSelection)){
            val dived = func.invoke(this)
            return if (dived != null){
                CollectionUtils.singletonList(dived)
            } else null
        } else{
            DefaultIds.listOf(IndentedSpan("", 0), IntPair(TextRange3.min(currentSelection), TextRange3.min(currentSelection)))
        }
    }


    companion object{
       const val MAX_ITEMS = 8
    }


    fun start(): NodeMeasurer {
        // Nothing moves for empty text or a missing layout. With -1 pages, the cursor moves one
        // visible height up.
        if (plainText.isNotEmpty()){
            if (layout != null){
                val finalBottomRow = offsetByPages(layout, -1)
                placeCursor(finalBottomRow)
            }
        }
        return this
    }


    fun getEnd(): NodeMeasurer {
        // Same guards as start, but with +1 page, so the cursor moves one visible height down.
        if (plainText.isNotEmpty()){
            if (layout != null){
                (offsetByPages(layout, 1)).let {
                    placeCursor(it)
                }
            }

        }
        return this
    }


    /**
     * Moves the cursor position vertically by the given number of visible heights
     * and maps the resulting layout offset back to an original text offset.
     */
    private fun offsetByPages(layout: BoundedRange, pages: Int): Int {
        val inner = layout.innerCoordinates
        val visibleBounds = if (inner != null) {
            // With missing inner or outer coordinates the bounds are zero, so y equals the cursor
            // top.
            layout.outerCoordinates?.boundsOf(inner) ?: RectBox.zero
        } else {
            RectBox.zero
        }
        // The end of the selection in params is mapped to the transformed offset that the layout's
        // cursorRect expects.
        val cursorOffset = positionMapping.toTransformed(TextRange3.end(params.selection))
        val cursorRect = layout.result.cursorRect(cursorOffset)
        val x = cursorRect.left
        val top = cursorRect.top
        // the low 32 bits of the packed size hold the visible height
        val y = Float.fromBits((visibleBounds.packedSize and 0xffffffffL).toInt()) * pages + top
        // The raw float bits of x go in the high 32 bits and y in the low 32 to form the point for
        // offsetAt. For example, a height of 400, a top of 120 and pages = 1 give y = 520.
        return positionMapping.toOriginal(
            layout.result.offsetAt(
                PackedPoint((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
            )
        )
    }
}
