/*
 * Measures a row of equal-width slots. The leading content is subcomposed and split evenly across
 * the maximum width, then measured at the height of the tallest child. Each slot's offset, width
 * and content width go with the placeables, trailing and placer to ItemListPainter as the
 * placement block.
 */
package app.ui

import app.ui.Unit2 as Unit
import kotlin.math.max
import kotlin.math.min

class TextLayoutLambda2(
    val leading: Function2<Composer, Int, Unit>,
    val trailing: Function2<Composer, Int, Unit>,
    val placer: Function3<List<Vec3>, Composer, Int, Unit>
) : LambdaBase(2), Function2<MeasureScope, Constraints, MeasureResult> {
    override fun invoke(p1: MeasureScope, p2: Constraints): MeasureResult {
        val measureScope = p1
        val width = p2.maxWidth
        val leadingMeasurables = measureScope.subcompose(LayoutKeys.Leading, leading)
        val count = leadingMeasurables.size
        val holder = StateHolder()
        // With no leading children the division is skipped, so slotWidth keeps StateHolder's
        // starting value.
        if (count > 0) {
            // Integer division: 100 px over 3 slots gives 33 px each, leaving 1 px unassigned.
            holder.slotWidth = width / count
        }

        var maxHeight = 0

        // The tallest height at the slot width becomes both the row height and every child's fixed
        // height.
        leadingMeasurables.forEach { measurable ->
            maxHeight = max(measurable.measureHeight(holder.slotWidth), maxHeight)
        }

        // Minimum and maximum match, so each child is measured at exactly slotWidth by maxHeight.
        val placeables = leadingMeasurables.map { measurable ->
            measurable.measure(
                p2.copy(
                    holder.slotWidth,
                    holder.slotWidth,
                    maxHeight,
                    maxHeight
                )
            )
        }

        // Offset and width of each slot, plus its content width less padding (at least 24.dp)
        val rowDataList = List(count) { index ->
            val itemWidthPx = leadingMeasurables[index].minIntrinsicWidth(maxHeight)
            val contentWidth = measureScope.toDp(
                min(
                    itemWidthPx,
                    holder.slotWidth
                )
            ) - Control.gap * 2
            // If the two gaps total 16.dp, a 30.dp content width yields 14.dp, which is raised to
            // 24.dp.
            val y = maxOf(contentWidth, 24.dp)
            // Slot 2 at 33 px wide starts at 66 px, converted to dp.
            Vec3(measureScope.toDp(holder.slotWidth) * index, measureScope.toDp(holder.slotWidth), y)
        }

        return measureScope.layout(
            width,
            maxHeight,
            placeChildrenBlock = ItemListPainter(
                placeables,
                measureScope,
                trailing,
                holder,
                p2,
                maxHeight,
                placer,
                rowDataList,
                width
            )
        )
    }
}
