/*
 * Lays out a run of flow items along a main axis and returns the renderer's layout result.
 * Unweighted entries are measured first, and their sizes and trailing spacing are summed. Weighted
 * entries are then measured from the space left over. Alignment offsets then widen the cross size
 * before the renderer distributes positions. The items array is shared and written in place, so
 * placeables made here stay there for the caller, and an entry that is already filled is reused
 * instead of measured.
 */
package app.ui

/**
 * Measures the items of [all] in `[start, end)` along the main axis.
 *
 * Items without weight are measured first at their preferred size. The main-axis
 * space left after them is then shared among the weighted items in proportion to
 * their weights. When any item carries an alignment, the cross size also covers
 * the space needed before and after its alignment position.
 */
fun measureFlowRow(
    renderer: RenderBackend,
    mainMin: Int,
    crossMin: Int,
    mainAvailable: Int,
    crossAvailable: Int,
    spacingPx: Int,
    scope: LayoutScope,
    all: List<Anchor3>,
    items: Array<Item4?>,
    start: Int,
    end: Int,
    sizes: IntArray? = null,
    offset: Int = 0,
): MeasureResult {
    // Held as Long so that the spacing multiplication at 206 is done in Long.
    val spacing = spacingPx.toLong()
    val count = end - start
    // Indexed relative to start, so slot 0 belongs to item start.
    val measuredItemSizes = IntArray(count)
    var totalWeight = 0f
    var lastSpacing = 0
    var contentMaxCross = 0
    var needAlignment = false
    var weightedCount = 0
    var fixedSpace = 0

    // First pass: items without weight, at their preferred main size
    for (i in start until end) {
        val item = all[i]
        val weightData = FlexMeasure.getWeightData(item)
        val weightValue = FlexMeasure.weightOf(weightData)
        needAlignment = needAlignment || FlexMeasure.hasAlignment(weightData)
        if (weightValue > 0f) {
            totalWeight += weightValue
            weightedCount++
        } else {
            // A cross fraction applies only when the cross space is bounded; for example, fraction
            // 0.5 with crossAvailable 300 fixes the cross size at 150.
            val filterValue = if (crossAvailable != Int.MAX_VALUE && weightData != null) weightData.filterValue else null
            val crossSpace: Int? = if (filterValue != null) Math.round(filterValue.fraction() * crossAvailable) else null
            val remaining = mainAvailable - fixedSpace
            val placeable = items[i] ?: item.measure(
                renderer.makeConstraints(
                    0,
                    crossSpace ?: 0,
                    if (mainAvailable != Int.MAX_VALUE) (if (remaining < 0) 0 else remaining) else Int.MAX_VALUE,
                    crossSpace ?: crossAvailable,
                )
            )
            val mainSize = renderer.widthOf(placeable)
            val crossSize = renderer.heightOf(placeable)
            measuredItemSizes[i - start] = mainSize
            // The gap after an item is capped by the space left: with remaining 100, mainSize 90
            // and spacing 16, only 10 is added.
            var left = remaining - mainSize
            if (left < 0) left = 0
            lastSpacing = minOf(spacingPx, left)
            contentMaxCross = maxOf(contentMaxCross, crossSize)
            items[i] = placeable
            fixedSpace = mainSize + lastSpacing + fixedSpace
        }
    }

    var weightedSpace: Int
    if (weightedCount == 0) {
        // No weighted children: drop the spacing after the last item
        fixedSpace -= lastSpacing
        weightedSpace = 0
    } else {
        // There are gaps only between weighted items, so three weighted items add two spacings.
        val spacingTotal = spacing * (weightedCount - 1)
        // When the main axis is unbounded, the weighted items share mainMin instead.
        var remainder = (if (mainAvailable != Int.MAX_VALUE) mainAvailable else mainMin) - fixedSpace - spacingTotal
        if (remainder < 0L) remainder = 0L
        val weightUnit = remainder / totalWeight
        // What rounding leaves over is handed out one pixel at a time below
        for (i in start until end) {
            // Unweighted items round to 0 here, so only weighted shares are subtracted.
            remainder -= Math.round(FlexMeasure.weightOf(FlexMeasure.getWeightData(all[i])) * weightUnit).toLong()
        }
        var weightedMain = 0
        for (i in start until end) {
            // After the first pass only weighted entries should still be empty.
            if (items[i] == null) {
                val item = all[i]
                val weightData = FlexMeasure.getWeightData(item)
                val weightValue = FlexMeasure.weightOf(weightData)
                val filterValue = if (crossAvailable != Int.MAX_VALUE && weightData != null) weightData.filterValue else null
                val crossSpace: Int? = if (filterValue != null) Math.round(filterValue.fraction() * crossAvailable) else null
                // An empty entry with no weight breaks that rule, so validation fails with a
                // decoded message.
                if (!(weightValue > 0f)) {
                    val key = (StringKey.value() xor 0x5211).toShort()
                    val step = (StringKey.value() xor 0x22c5).toShort()
                    val decoded = IntArray("".length)
                    val reader = CodePointReader("")
                    var n = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.forCodePoint(codePoint)
                        decoded[n] = codec.fromIndex(
                            codec.toIndex(codePoint) - (DecodeTable.VALUES[n % DecodeTable.VALUES.size] xor n * step + key)
                        )
                        n++
                    }
                    WeightValidation.fail(String(decoded, 0, n))
                }
                // Example: remainder 101 with two weight-1 items gives a unit of 50.5, and each
                // share rounds to 51, leaving -1. The first item then gets 50 and the second 51.
                val unit = MathUtils.sign(remainder)
                remainder -= unit.toLong()
                val weighted = Math.round(weightValue * weightUnit) + unit
                var minMain = 0
                val maxMain = maxOf(0, weighted)
                var minCross = 0
                // A filling item gets equal min and max, so it takes exactly its share.
                if (FlexMeasure.fills(weightData) && maxMain != Int.MAX_VALUE) {
                    minMain = maxMain
                }
                if (crossSpace != null) minCross = crossSpace
                val placeable = item.measure(
                    renderer.makeConstraints(minMain, minCross, maxMain, crossSpace ?: crossAvailable, true)
                )
                val mainSize = renderer.widthOf(placeable)
                val crossSize = renderer.heightOf(placeable)
                measuredItemSizes[i - start] = mainSize
                weightedMain += mainSize
                contentMaxCross = maxOf(contentMaxCross, crossSize)
                items[i] = placeable
            }
        }
        weightedSpace = (weightedMain + spacingTotal).toInt()
        val mainRemaining = mainAvailable - fixedSpace
        if (weightedSpace < 0) weightedSpace = 0
        if (weightedSpace > mainRemaining) weightedSpace = mainRemaining
    }

    var alignTop: Int
    var alignBottom: Int
    if (needAlignment) {
        alignTop = 0
        alignBottom = 0
        // alignTop collects the largest extent above the alignment line, and alignBottom the
        // largest extent below it. For example, heights 40 and 20 with offsets 30 and 5 give top
        // 30 and bottom 15, so the cross needs 45.
        for (i in start until end) {
            val item = items[i]!!
            val align = FlexMeasure.alignmentOf(FlexMeasure.itemWeightData(item))
            val alignOffsetValue = align?.offsetOf(item)
            if (alignOffsetValue != null) {
                var position = alignOffsetValue
                val crossSize = renderer.heightOf(item)
                alignTop = maxOf(alignTop, if (position != Int.MIN_VALUE) alignOffsetValue else 0)
                // Int.MIN_VALUE stands for no position: the item counts as top 0 and its full
                // height below.
                if (position == Int.MIN_VALUE) position = crossSize
                alignBottom = maxOf(alignBottom, crossSize - position)
            }
        }
    } else {
        alignBottom = 0
        alignTop = 0
    }

    val contentSize = fixedSpace + weightedSpace
    val mainSize = maxOf(if (contentSize < 0) 0 else contentSize, mainMin)
    val crossSize = maxOf(contentMaxCross, maxOf(crossMin, alignBottom + alignTop))
    val positions = IntArray(count)
    // Fills positions from the final main size and the per-item sizes.
    renderer.distribute(mainSize, measuredItemSizes, positions, scope)
    return renderer.layoutResult(items, scope, alignTop, positions, mainSize, crossSize, sizes, offset, start, end)
}
