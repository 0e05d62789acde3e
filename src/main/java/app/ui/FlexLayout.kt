/*
 * Lays out a reference child and other children sized from it, finding each child by comparing its
 * parent data with an id decoded at run time. measure finds the reference first and builds a cell
 * size from its measured size plus the spacings. It then measures the row child at that cell size,
 * and the container child at the cell height and sizeProvider() times the cell width. Only when
 * vertical is set does it also measure a menu child in the height left below the container, then
 * it passes all placeables to FlexLayoutResults. Any required child that is absent ends
 * measurement with NoSuchElementException.
 */
package app.ui

import java.util.NoSuchElementException

/**
 * Measure policy that measures a reference child, two children sized from it and,
 * when [vertical] is set, a menu child.
 */
class FlexLayout(
    val vertical: Boolean,
    /**
     * Factor applied to the measured row width to get the width of the container.
     */
    val sizeProvider: () -> Float,
    /**
     * Horizontal spacing applied on both sides of the reference.
     */
    val spacing: Float,
    /**
     * Vertical spacing applied above and below the reference.
     */
    val verticalSpacing: Float,
    val padding: Float,
    val lineSpacing: Float,
) : MeasurePolicy {
    /**
     * Adds three parts: the intrinsic height of the first child whose intrinsicParentData equals
     * the decoded id, that of the first child matching a second id (0 when none matches), and the
     * fixed spacing. For example, verticalSpacing 2, lineSpacing 3 and padding 4 add 2*2 + 2*3 + 4
     * = 14 dp, rounded to pixels.
     */
    override fun IntrinsicMeasureScope.measureIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            val id = measurable.intrinsicParentData
            // Mask and step come from the same seed on every pass, so the decoded id is identical
            // for each child compared.
            val mask = (IntrinsicSeed.value() xor 0x5d8).toShort()
            val step = (IntrinsicSeed.value() xor 0x7976).toShort()
            // A string never has more code points than chars, so an array of its length always
            // holds the result; count tracks how much of it is filled.
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            // decode the id to look for
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                val value = mapper.toValue(codePoint)
                // Each value is offset by a key picked cyclically by position (count modulo the
                // key count), xor-ed with twice the mask plus count times step, and is then mapped
                // back through the same CharMapper.
                codePoints[count] = mapper.fromValue(
                    (KeyedDecoder.keys[count % KeyedDecoder.keys.size].toInt() xor (mask + mask + count * step))
                            + value
                )
                count++
            }
            if (id == String(codePoints, 0, count)) {
                val height = measurable.intrinsicHeight(width)
                // The extra child is optional and firstOrNull takes only the first match, so later
                // children with the same id add nothing.
                val extra = measurables.firstOrNull {
                    it.intrinsicParentData == KeyedDecoder.decode("", (DispatchSeed.value() xor 0x3b7d).toShort())
                }
                val extraHeight = extra?.intrinsicHeight(width) ?: 0
                return height + extraHeight + (verticalSpacing * 2 + lineSpacing * 2 + padding).dp.roundToPx()
            }
        }
        // Reached only when no child carries the id, so a layout without that child fails here
        // instead of reporting a height.
        throw NoSuchElementException(
            MessageDecoder.decode("", (TextSeed.value() xor 0xffffd3fc.toInt()).toShort())
        )
    }

    /**
     * Each search below either returns or throws on the first matching child, so with duplicate
     * ids only the earliest one in measurables is used.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val span = sizeProvider()
        // Dropping the minimums lets children measure smaller than the parent's minimum; the
        // unmodified constraints still go to FlexLayoutResults.
        val innerConstraints: Constraints = constraints.copy(
            minWidth = 0,
            minHeight = 0
        )
        val size = measurables.size
        var index = 0
        // Scans children in order until the reference matches; the missing-child message is built
        // first so every throw below can reuse it.
        while (true) {
            val messageMask = (MeasureSeed.value() xor 0x4b58).toShort()
            val messageCodePoints = IntArray("".length)
            val messageReader = CodePointReader("")
            var messageLength = 0
            // decode the message used when a child is missing
            while (messageReader.hasMore()) {
                val codePoint = messageReader.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                messageCodePoints[messageLength] =
                    mapper.fromValue(messageMask + messageMask + messageLength + mapper.toValue(codePoint))
                messageLength++
            }
            val notFound = String(messageCodePoints, 0, messageLength)
            // Running past the last child without a match means the required reference child is
            // absent.
            if (index >= size) {
                throw NoSuchElementException(notFound)
            }
            val measurable = measurables[index]
            val id = measurable.parentData
            val idMask = (DispatchSeed.value() xor 0x3fc7).toShort()
            val idOffset = (DispatchSeed.value() xor 0x5249).toShort()
            val idCodePoints = IntArray("".length)
            val idReader = CodePointReader("")
            var idLength = 0
            // decode the id of the reference child
            while (idReader.hasMore()) {
                val codePoint = idReader.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                idCodePoints[idLength] = mapper.fromValue(idMask + idLength + mapper.toValue(codePoint) + idOffset)
                idLength++
            }
            if (id == String(idCodePoints, 0, idLength)) {
                // The reference is measured with 2*spacing removed from the width and
                // 2*verticalSpacing from the height, the room the cell adds back around it.
                val reference: Placeable = measurable.measure(
                    innerConstraints.offset(
                        -(spacing * 2).dp.roundToPx(),
                        -(verticalSpacing * 2).dp.roundToPx()
                    )
                )
                // Cell size is the reference size plus spacing on both sides: with spacing 4 dp,
                // verticalSpacing 2 dp at density 1 and a 40x20 px reference, rowSpacing = 48 and
                // itemSpacing = 24.
                val rowSpacing: Int = (spacing * 2).dp.roundToPx() + reference.width
                val itemSpacing: Int = (verticalSpacing * 2).dp.roundToPx() + reference.height
                // The container width scales the cell width: span 2.5 with rowSpacing 48 gives
                // itemsPerRow = 120 px.
                val itemsPerRow: Int = (span * rowSpacing).fastRoundToInt()
                // Searches all children from the start, not from the reference index, so the row
                // child may come before or after the reference.
                for (itemIndex in 0 until measurables.size) {
                    val candidate = measurables[itemIndex]
                    val candidateId = candidate.parentData
                    val itemMask = (SlotSeed.value() xor 0xffff80e3.toInt()).toShort()
                    val itemCodePoints = IntArray("".length)
                    val itemReader = CodePointReader("")
                    var itemLength = 0
                    // decode the id of the child sized like a row
                    while (itemReader.hasMore()) {
                        val codePoint = itemReader.nextCodePoint()
                        val mapper = CharMapper.of(codePoint)
                        val value = mapper.toValue(codePoint)
                        itemCodePoints[itemLength] = mapper.fromValue(
                            (KeyedDecoder.keys[itemLength % KeyedDecoder.keys.size].toInt()
                                    xor (itemMask + itemMask + itemLength)) + value
                        )
                        itemLength++
                    }
                    if (candidateId == String(itemCodePoints, 0, itemLength)) {
                        // constrain clamps the fixed cell size into innerConstraints, so a cell
                        // wider or taller than the allowed maximum is reduced to it.
                        val measured: Placeable = candidate.measure(
                            innerConstraints.constrain(Constraints.fixed(rowSpacing, itemSpacing))
                        )
                        for (containerIndex in 0 until measurables.size) {
                            val containerCandidate = measurables[containerIndex]
                            // The container child is matched against a third decoded id, again
                            // over all children.
                            if (containerCandidate.parentData == TagDecoder.decode(
                                    "",
                                    (TextSeed.value() xor 0xffffcc90.toInt()).toShort(),
                                    (TextSeed.value() xor 0xffffc50b.toInt()).toShort()
                                )
                            ) {
                                // Measured at the cell height and itemsPerRow width, clamped into
                                // innerConstraints the same way as the row child.
                                val container: Placeable = containerCandidate.measure(
                                    innerConstraints.constrain(Constraints.fixed(itemsPerRow, itemSpacing))
                                )
                                // Only the vertical form looks for a menu child; otherwise the
                                // container is the last child needed.
                                if (vertical) {
                                    for (menuIndex in 0 until measurables.size) {
                                        val menuCandidate = measurables[menuIndex]
                                        val menuId = menuCandidate.parentData
                                        val menuMask = (SymbolSeed.value() xor 0xffffca9a.toInt()).toShort()
                                        val menuCodePoints = IntArray("".length)
                                        val menuReader = CodePointReader("")
                                        var menuLength = 0
                                        // decode the id of the menu child
                                        while (menuReader.hasMore()) {
                                            val codePoint = menuReader.nextCodePoint()
                                            val mapper = CharMapper.of(codePoint)
                                            menuCodePoints[menuLength] = mapper.fromValue(
                                                menuMask + menuMask + menuMask + menuLength
                                                        + mapper.toValue(codePoint)
                                            )
                                            menuLength++
                                        }
                                        if (menuId == String(menuCodePoints, 0, menuLength)) {
                                            val containerHeight = container.height
                                            // The menu gets the height left after padding and the
                                            // container: with padding 4 dp at density 1 and a 24
                                            // px container, its maximum height shrinks by 28 px.
                                            return FlexLayoutResults.withMenu(
                                                this,
                                                menuCandidate.measure(
                                                    innerConstraints.offset(
                                                        vertical = -(padding.dp.roundToPx() + containerHeight)
                                                    )
                                                ),
                                                reference,
                                                measured,
                                                container,
                                                constraints,
                                                padding,
                                                verticalSpacing,
                                                lineSpacing
                                            )
                                        }
                                    }
                                    // In vertical form a missing menu child is an error; there is
                                    // no fallback to the layout without a menu.
                                    throw NoSuchElementException(notFound)
                                }
                                return FlexLayoutResults.withoutMenu(
                                    this,
                                    reference,
                                    measured,
                                    container,
                                    constraints
                                )
                            }
                        }
                        // Reached when the row child exists but no container child does.
                        throw NoSuchElementException(notFound)
                    }
                }
                // Reached when the reference exists but no row child does.
                throw NoSuchElementException(notFound)
            }
            // The current child is not the reference, so move on to the next one.
            index++
        }
    }
}
