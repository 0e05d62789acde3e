/*
 * Declares a source of per-index render properties, such as offset, alpha, rotation, scale and
 * layout, along with range measurement and segment building.
 */
package app.ui

internal interface RenderOps {
    val size: Long
    val context: FlowItem
    fun offsetOf(index: Int): Long
    fun alpha(index: Int): Float
    fun rotation(index: Int): Float
    fun scaleX(index: Int): Float
    fun scaleY(index: Int): Float
    fun count(): Int

    fun range(): Range2

    fun measure(range: Range2, flag: Boolean): Long
    fun option(): RangeOption
    fun event(): Event2
    fun layout(index: Int): FloatRange2
    fun build(builder: SegmentBuilder)
}
