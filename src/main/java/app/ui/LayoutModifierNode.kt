/*
 * Measures the child with the incoming constraints, reports the same size, and places the child at
 * an offset that block computes from the density during placement. When clip is true it uses
 * placeRelative, and when false it uses place.
 */
package app.ui

internal class LayoutModifierNode(
    var block: (Density) -> IntOffset,
    var clip: Boolean
) : ModifierNodeBase(), MeasuringNode {
    var enabled: Boolean = false

    fun update(block: (Density) -> IntOffset, clip: Boolean) {
        // block is compared by reference, so a new lambda with the same body still calls
        // toggleVisibility.
        if ((this.block !== block) || (this.clip != clip)) {
            toggleVisibility(this)
        }
        this.block = block
        this.clip = clip
    }

    override fun isEnabled(): Boolean = enabled

    override fun MeasureScope.measure(measurable: Anchor2, constraints: Constraints): Dimensions {
        val p = measurable.measure(constraints)
        return layout(p.width, p.height) {
            val offset = block(this@measure)
            if (clip) p.placeRelative(offset) else p.place(offset)
        }
    }
}
