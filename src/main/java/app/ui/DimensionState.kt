/*
 * A modifier node that keeps a width, a height and a fill-parent flag, and measures its child at
 * the given request while reporting the child's own size. Changes go through update, which
 * requests a rule refresh only when a value differs.
 */
package app.ui

internal class DimensionState(
    var width: Float,
    var height: Float,
    var fillParent: Boolean
) : ModifierNodeBase(), ScopedSource {

    @JvmField
    var enabled: Boolean = false
    
    fun update(newWidth: Float, newHeight: Float, newFillParent: Boolean) {
        // Floats are compared through DimensionValues.isEqual. The fields are assigned whether or
        // not anything changed.
        if (!DimensionValues.isEqual(width, newWidth) ||
            !DimensionValues.isEqual(height, newHeight) ||
            fillParent != newFillParent) {
            NodeInvalidator.updateRules(this)
        }
        width = newWidth
        height = newHeight
        fillParent = newFillParent
    }

    override fun isEnabled() = enabled

    override fun measure(
        receiver: Constraints,
        measurable: IconSource,
        request: Long
    ): MeasureResult {
        val placeable = measurable.measureAt(request)
        return receiver.layout(placeable.width, placeable.height) {
            LayerDrawAction(this@DimensionState, placeable, receiver).place(this)
        }
    }
}
