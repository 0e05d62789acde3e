/*
 * Places the items at first offset zero and the trailing items at one shared indent; each second
 * offset comes from spacingOf(spacing, 2).
 */
package app.ui

class ItemPlacer(
    val items: List<Item4>,
    val measurer: Constraints,
    val scope: MeasurePolicyImpl3,
    val defaultOffset: Int,
    val trailingItems: List<Item4>,
    val spacing: Int,
) : (Canvas2) -> Unit {

    override fun invoke(p1: Canvas2) {
        placeItems(p1)
    }

    fun placeItems(canvas: Canvas2){
        for(placeable in items){
            val index = placeable.spacingOf(spacing, 2)
            canvas.place(placeable, 0, index, 0f)
        }
        var indent = measurer.measure(Spacers.leading.size())

        indent += measurer.measure(TrailingSpacer.size())

        // If findSize returns null, defaultOffset is used; for example, spacers of 8 and 4 with a
        // default of 16 give an indent of 28.
        val center = scope.findSize()?.first ?: defaultOffset

        indent += center

        for(placeable in trailingItems){
            val runningIndent = placeable.spacingOf(spacing, 2)
            canvas.place(placeable, indent, runningIndent, 0f)
        }
    }
}
