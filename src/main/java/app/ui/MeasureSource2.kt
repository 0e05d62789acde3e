/*
 * Supplies start, end, width and layout information on each call.
 */
package app.ui

interface MeasureSource2 {
    fun getStart(): Float
    fun getEnd(): Float
    fun getLayout(): LayoutInfo
    fun getWidth(): Float
}
