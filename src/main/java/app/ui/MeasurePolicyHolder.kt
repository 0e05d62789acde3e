/*
 * Measure policy that sizes a layout to its children. Each child that is not a spacer is measured
 * first, and the layout takes the largest child width and height, but never less than the minimum
 * constraints. Spacer children are measured afterwards, fitted to the size that results. The
 * placement block receives the placeables together with the shared width and height holders. The
 * enabled flag controls which constraints the non-spacer children receive and is also part of
 * toString.
 */
package app.ui

data class MeasurePolicyHolder(
    private val policy: CoroutineScopeHolder2,
    private val enabled: Boolean
) : MeasurePolicy2 {

    /**
     * Builds the text from a decoded prefix, the policy, a decoded separator, and then the enabled
     * flag and a closing ')' added by BuilderUtils.finish.
     */
    override fun toString(): String {
        val prefixKey = (KeySeed.seed() xor 0xffffd51f.toInt()).toShort().toInt()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val codePoint = prefixReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            prefixCodes[prefixLength] = codec.fromOffset(codec.toOffset(codePoint) - (prefixKey + prefixKey + prefixLength))
            prefixLength++
        }
        val prefix = String(prefixCodes, 0, prefixLength)
        val builder = StringBuilder(prefix).append(policy)
        val separatorKey = (SlotStore.slot1() xor 0x1430).toShort().toInt()
        val separatorCodes = IntArray("".length)
        val separatorReader = CodePointReader("")
        var separatorLength = 0
        while (separatorReader.hasNext()) {
            val codePoint = separatorReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            separatorCodes[separatorLength] = codec.fromOffset(codec.toOffset(codePoint) - (separatorKey xor separatorLength))
            separatorLength++
        }
        return BuilderUtils.finish(builder.append(String(separatorCodes, 0, separatorLength)), enabled, ')')
    }

    override fun measure(
        measureScope: MeasuringScope,
        measurables: List<IconSource>,
        constraints: Long
    ): LayoutOutcome {
        // With no children, the layout takes the minimum width and height, and the placement block
        // places nothing.
        if (measurables.isEmpty()) {
            return measureScope.layout(
                SpacingUtils.minWidth(constraints),
                SpacingUtils.minHeight(constraints),
                placementBlock = IgnoreResultFunction
            )
        }
        // When enabled is false, the bits in the mask are cleared from the packed constraints
        // before children are measured; when enabled is true, the incoming constraints are passed
        // through unchanged.
        val targetConstraints = if (!enabled) {
            SpacingUtils.fromPacked(constraints and 0x1fffffffcL.inv())
        } else {
            constraints
        }
        if (measurables.size == 1) {
            val measurableFor = measurables[0]
            // A single non-spacer child is measured with the target constraints, and the layout
            // grows to fit it; for example, minimums of 0x0 and a 50x30 child give a 50x30 layout.
            if (!ColorSchemeCache.isSpacer(measurableFor)) {
                val placeable = measurableFor.measure(targetConstraints)
                val layoutWidth = java.lang.Math.max(
                    SpacingUtils.minWidth(
                        constraints
                    ), placeable.width()
                )
                val layoutHeight = java.lang.Math.max(
                    SpacingUtils.minHeight(
                        constraints
                    ), placeable.height()
                )
                return measureScope.layout(
                    layoutWidth,
                    layoutHeight,
                    placementBlock = DecorationBinderAction(placeable, measurableFor, measureScope, layoutWidth, layoutHeight, this)
                )
            }
            // A single spacer is measured with a fixed size equal to the minimum width and height,
            // so it takes up only the minimum space.
            val size = SpacingUtils.minWidth(constraints)
            val minHeight = SpacingUtils.minHeight(constraints)
            val placeable2 = measurableFor.measure(
                SpacingUtils.Companion.toSize(
                    SpacingUtils.minWidth(
                        constraints
                    ), SpacingUtils.minHeight(constraints)
                )
            )
            return measureScope.layout(
                size,
                minHeight,
                placementBlock = DecorationBinderAction(placeable2, measurableFor, measureScope, size, minHeight, this)
            )
        } else {
            // The slot for each child stays null until that child is measured. Spacers fill their
            // slots in the second pass, so after both passes every slot holds a placeable.
            val placeables = arrayOfNulls<Item4>(measurables.size)
            // The width and height are kept in holders because ForEachAction is given them when
            // the layout is placed.
            val width = StateHolder()
            width.value = SpacingUtils.minWidth(constraints)
            val height = StateHolder()
            height.value = SpacingUtils.minHeight(constraints)
            val size2 = measurables.size
            var hasSpaceAfter = false
            for (i in 0 until size2) {
                val measurableFor2 = measurables[i]
                if (!ColorSchemeCache.isSpacer(measurableFor2)) {
                    val placeable3 = measurableFor2.measure(targetConstraints)
                    placeables[i] = placeable3
                    width.value = java.lang.Math.max(width.value, placeable3.width())
                    height.value = java.lang.Math.max(height.value, placeable3.height())
                } else {
                    hasSpaceAfter = true
                }
            }
            // Spacers are measured after the final size is known. For example, non-spacer children
            // of 40x20 and 60x10 with zero minimums give 60x20, and each spacer is measured with a
            // width of exactly 60 and a height of exactly 20.
            if (hasSpaceAfter) {
                val maxWidth = width.value
                // An unbounded maximum (Integer.MAX_VALUE) would become an impossible minimum, so
                // 0 is used as the minimum in that case.
                val minWidth = if (maxWidth != Integer.MAX_VALUE) maxWidth else 0
                val maxHeight = height.value
                val minHeight2 = if (maxHeight != Integer.MAX_VALUE) maxHeight else 0
                val targetConstraints2 = ConstraintUtils.pack(
                    minWidth,
                    maxWidth,
                    minHeight2,
                    maxHeight
                )
                for (i2 in measurables.indices) {
                    val measurable: IconSource = measurables[i2]
                    if (ColorSchemeCache.isSpacer(measurable)) {
                        placeables[i2] = measurable.measure(targetConstraints2)
                    }
                }
            }
            return measureScope.layout(
                width.value,
                height.value,
                placementBlock = ForEachAction(placeables, measurables, measureScope, width, height, this)
            )
        }
    }
}
