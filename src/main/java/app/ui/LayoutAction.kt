package app.ui

// Writes the node's layout into the first two states and, when the node's
// grandparent has a child, that child's layout into the other two.
class LayoutAction(
    private val widthState: FloatState,
    private val heightState: FloatState,
    private val childExtentState: FloatState,
    private val childHeightState: FloatState,
) : SingleArgFunction<Context3, Unit> {
    override fun invoke(node: Context3) {
        val layoutResult = LayoutMeasure.layoutOf(node)
        writeSize(widthState, layoutResult.width())
        writeHeight(heightState, layoutResult.height())
        val child = node.parent()?.parent()?.child()
        if (child != null) {
            val childResult = LayoutMeasure.layoutOf(child)
            writeSpacing(childExtentState, childResult.extent())
            writeOffset(childHeightState, childResult.height())
        }
    }
}
