/*
 * Lays children on top of one another. Each child is measured with the full incoming constraints
 * and placed at the origin, and the layout takes the largest child width and height, clamped to
 * the constraints. The name passed to MeasurePolicy2 is decoded once, when the object is
 * initialized.
 */
package app.ui

import kotlin.math.max

/**
 * Measures every child with the incoming constraints and sizes the layout to the largest child.
 */
object StackMeasurePolicy : MeasurePolicy2(
    run {
        val key = (SeedGenerator.next() xor 0xffff8088.toInt()).toShort()
        val codes = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // key + key + key is three times the key, and each code point is raised by that amount
            // plus its index.
            codes[index] = codec.fromValue(key + key + key + index + codec.toValue(codePoint))
            index++
        }
        String(codes, 0, index)
    }
) {

    override fun measure(scope: LayoutScope, measurables: List<Item4>, constraints: Long): MeasureResult {
        val placeableCount = measurables.size

        // With no children, the layout takes the minimum width and height the constraints allow.
        if (placeableCount == 0) return scope.layout(
            ConstraintValues.minWidth(constraints),
            ConstraintValues.minHeight(constraints),
        ) {}

        // A single child skips the list and the max loop but gives the same size a one-item loop
        // would.
        if (placeableCount == 1) {
            val onlyPlaceable = measurables[0].measure(constraints)
            return scope.layout(
                ConstraintBounds.constrainWidth(constraints, onlyPlaceable.width()),
                ConstraintBounds.constrainHeight(constraints, onlyPlaceable.height()),
            ) { onlyPlaceable.place(0, 0) }
        }

        val placeables: MutableList<MeasuredItem> = ArrayList(measurables.size)
        var width = 0
        var height = 0

        for (placeableIndex in measurables.indices) {
            val placeable = measurables[placeableIndex].measure(constraints)
            // Width and height are maxed separately, so children of 30x10 and 20x40 give 30x40
            // before clamping.
            width = max(placeable.width(), width)
            height = max(placeable.height(), height)
            placeables.add(placeable)
        }

        return scope.layout(
            ConstraintBounds.constrainWidth(constraints, width),
            ConstraintBounds.constrainHeight(constraints, height),
        ) {
            placeables.forEach { it.place(0, 0) }
        }
    }

}
