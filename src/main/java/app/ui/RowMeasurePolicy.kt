/*
 * Measures a row in three groups. Top items set the slot widths and the row height, card-side
 * items get the full row width, and haze items are limited by the height of the startIndex slot.
 * Slot rectangles are stored in itemsStore before the later groups are measured.
 */
package app.ui

class RowMeasurePolicy(
    val spacing: Float,
    val itemsStore: ItemsStore,
    val startIndex: Int,
    val host: LayoutPositioner,
) : IntrinsicMeasurer {

    override fun measure(
        scope: LayoutScope,
        measurables: List<List<IconSource>>,
        constraints: Long,
    ): MeasureResult {
        // Expects at least three lists; with fewer, the list lookup throws.
        val topFacts = measurables[0]
        val cardSideFacts = measurables[1]
        val hazeFacts = measurables[2]

        val spacingPx = scope.roundToPx(spacing)
        val slotCount = topFacts.size

        val toggleSpacingPx = scope.roundToPx(ControlRenderer.iconSizeDp())

        // The widest max intrinsic width among the top items, or 0 when there are none, becomes
        // the fixed item height and the row height.
        val halfWidth = topFacts.fold(0) { widest, fact -> maxOf(widest, fact.maxIntrinsicWidth(Int.MAX_VALUE)) }

        var currentX = spacingPx * 2

        val itemConstraints = SpacingUtils.pack(
            constraints,
            minWidth = toggleSpacingPx,
            minHeight = halfWidth,
            maxHeight = halfWidth,
        )
        // The running offset is in dp and begins at spacing. After the loop, the same holder is
        // handed to RowPlacer.
        val remainingWidth = FloatHolder().apply { value = spacing }
        val topPlaceables = topFacts.map { it.collect(itemConstraints) }

        // 每个热区宽取图标尺寸与 top 内容宽中的较大者，依次向右排开
        val boxes = ArrayList<Vec3>(slotCount)
        // For example, at density 1 with spacing 8, icon size 24 and top widths 30 and 10, the
        // slots get widths 30 and 24 and start at offsets 8 and 38. The running offset ends at 62,
        // and the row width is 16 + 30 + 24 = 70.
        for (i in 0 until slotCount) {
            val hotspotWidth = maxOf(ControlRenderer.iconSizeDp(), scope.toDp(topPlaceables[i].width))
            val wPx = scope.roundToPx(hotspotWidth)
            // 热区高为宽度减去两侧内边距，且不小于 24
            val hotspotHeight = maxOf(
                ConstraintUtil.DensityDp2(hotspotWidth - ConstraintUtil.DensityDp2(SlotPadding.value() * 2)),
                ConstraintUtil.DensityDp2(24f),
            )
            val slotRect = Vec3(remainingWidth.value, hotspotWidth, hotspotHeight)
            remainingWidth.value = ConstraintUtil.DensityDp2(remainingWidth.value + hotspotWidth)
            boxes.add(slotRect)
            currentX += wPx
        }
        itemsStore.set(boxes)

        val cardSidePlaceables = cardSideFacts.map {
            it.collect(SpacingUtils.pack(constraints, minWidth = currentX, maxWidth = currentX, minHeight = 0))
        }

        // boxes[startIndex] requires startIndex to be a valid slot index, so an empty top list
        // throws here.
        val hazePlaceables =
            hazeFacts.map { fact ->
                fact.collect(
                    SpacingUtils.pack(
                        constraints, 0, scope.roundToPx(boxes[startIndex].height), 0, halfWidth
                    )
                )
            }

        val rowPlacerContext = RowPlacer(
            offset = remainingWidth,
            spacing = spacing,
            topMeasurables = topPlaceables,
            cardSideMeasurables = cardSidePlaceables,
            hazeMeasurables = hazePlaceables,
            host = host,
            layoutScope = scope,
            spacingPx = spacingPx,
            itemRects = boxes,
            startIndex = startIndex,
            naturalSlotHeight = halfWidth,
        )

        return scope.layout(currentX, halfWidth, placementBlock = rowPlacerContext)
    }
}
