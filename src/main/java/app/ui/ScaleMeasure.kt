package app.ui

class ScaleMeasure(
    var scale: Float,
    var isHorizontal: Boolean
) : ModifierNodeBase(), ScopedSource {

    /**
     * Packs the value of [SpacingUtils.widthOf] with its product by [scale] in front, or
     * returns [FocusRequesterValue.UNSPECIFIED] if that product is not positive or, when
     * [updatePreferredSize] is set, is not within [constraints].
     */
    private fun growWidth(constraints: Long, updatePreferredSize: Boolean): Long {
        val minWidth = SpacingUtils.widthOf(constraints)
        val width = Math.round(minWidth * scale)
        return if (
            width > 0 &&
            (!updatePreferredSize || BoundsUtil.inBounds(constraints, width, minWidth))
        ) {
            FocusRequesterValue.pack((width.toLong() shl 32) or (minWidth.toLong() and 0xffffffffL))
        } else {
            FocusRequesterValue.UNSPECIFIED.packed()
        }
    }

    /**
     * Packs the value of [SpacingUtils.heightOf] with its quotient by [scale] behind it, or
     * returns [FocusRequesterValue.UNSPECIFIED] if that value is unbounded, the quotient is not
     * positive or, when [updatePreferredSize] is set, is not within [constraints].
     */
    private fun shrinkHeight(constraints: Long, updatePreferredSize: Boolean): Long {
        val maxHeight = SpacingUtils.heightOf(constraints)
        if (maxHeight != Int.MAX_VALUE) {
            val height = Math.round(maxHeight / scale)
            if (
                height > 0 &&
                (!updatePreferredSize || BoundsUtil.inBounds(constraints, maxHeight, height))
            ) {
                return FocusRequesterValue.pack((maxHeight.toLong() shl 32) or (height.toLong() and 0xffffffffL))
            }
        }
        return FocusRequesterValue.UNSPECIFIED.packed()
    }

    /**
     * Packs the value of [SpacingUtils.maxWidthOf] with its quotient by [scale] behind it, or
     * returns [FocusRequesterValue.UNSPECIFIED] if that quotient is not positive or, when
     * [updatePreferredSize] is set, is not within [constraints].
     */
    private fun shrinkWidth(constraints: Long, updatePreferredSize: Boolean): Long {
        val maxWidth = SpacingUtils.maxWidthOf(constraints)
        val width = Math.round(maxWidth / scale)
        return if (
            width > 0 &&
            (!updatePreferredSize || BoundsUtil.inBounds(constraints, maxWidth, width))
        ) {
            FocusRequesterValue.pack((maxWidth.toLong() shl 32) or (width.toLong() and 0xffffffffL))
        } else {
            FocusRequesterValue.UNSPECIFIED.packed()
        }
    }

    /**
     * Packs the value of [SpacingUtils.maxHeightOf] with its product by [scale] in front, or
     * returns [FocusRequesterValue.UNSPECIFIED] if that value is unbounded, the product is not
     * positive or, when [updatePreferredSize] is set, is not within [constraints].
     */
    private fun growHeight(constraints: Long, updatePreferredSize: Boolean): Long {
        val maxHeight = SpacingUtils.maxHeightOf(constraints)
        if (maxHeight != Int.MAX_VALUE) {
            val height = Math.round(maxHeight * scale)
            if (
                height > 0 &&
                (!updatePreferredSize || BoundsUtil.inBounds(constraints, height, maxHeight))
            ) {
                return FocusRequesterValue.pack((height.toLong() shl 32) or (maxHeight.toLong() and 0xffffffffL))
            }
        }
        return FocusRequesterValue.UNSPECIFIED.packed()
    }

    /**
     * Tries the candidate sizes in an order that depends on [isHorizontal], first those
     * within [constraints], then the rest, and returns the first one that is not
     * [FocusRequesterValue.UNSPECIFIED].
     */
    private fun measureSize(constraints: Long): Long {
        val unspecified = FocusRequesterValue.UNSPECIFIED
        if (!isHorizontal) {
            val size1 = shrinkHeight(constraints, true)
            if (!FocusRequesterValue.isSame(size1, unspecified.packed())) return size1
            val size2 = growHeight(constraints, true)
            if (!FocusRequesterValue.isSame(size2, unspecified.packed())) return size2
            val size3 = shrinkWidth(constraints, true)
            if (!FocusRequesterValue.isSame(size3, unspecified.packed())) return size3
            val size4 = growWidth(constraints, true)
            if (!FocusRequesterValue.isSame(size4, unspecified.packed())) return size4
            val size5 = shrinkHeight(constraints, false)
            if (!FocusRequesterValue.isSame(size5, unspecified.packed())) return size5
            val size6 = growHeight(constraints, false)
            if (!FocusRequesterValue.isSame(size6, unspecified.packed())) return size6
            val size7 = shrinkWidth(constraints, false)
            if (!FocusRequesterValue.isSame(size7, unspecified.packed())) return size7
            val size8 = growWidth(constraints, false)
            if (!FocusRequesterValue.isSame(size8, unspecified.packed())) return size8
        } else {
            val size1 = growHeight(constraints, true)
            if (!FocusRequesterValue.isSame(size1, unspecified.packed())) return size1
            val size2 = shrinkHeight(constraints, true)
            if (!FocusRequesterValue.isSame(size2, unspecified.packed())) return size2
            val size3 = growWidth(constraints, true)
            if (!FocusRequesterValue.isSame(size3, unspecified.packed())) return size3
            val size4 = shrinkWidth(constraints, true)
            if (!FocusRequesterValue.isSame(size4, unspecified.packed())) return size4
            val size5 = growHeight(constraints, false)
            if (!FocusRequesterValue.isSame(size5, unspecified.packed())) return size5
            val size6 = shrinkHeight(constraints, false)
            if (!FocusRequesterValue.isSame(size6, unspecified.packed())) return size6
            val size7 = growWidth(constraints, false)
            if (!FocusRequesterValue.isSame(size7, unspecified.packed())) return size7
            val size8 = shrinkWidth(constraints, false)
            if (!FocusRequesterValue.isSame(size8, unspecified.packed())) return size8
        }
        return FocusRequesterValue.UNSPECIFIED.packed()
    }

    override fun minIntrinsicHeight(scope: IntrinsicScope, measurable: IntCodec, height: Int): Int {
        return if (height != Int.MAX_VALUE) Math.round(height / scale)
        else measurable.minIntrinsicHeight(height)
    }

    override fun maxIntrinsicHeight(scope: IntrinsicScope, measurable: IntCodec, height: Int): Int {
        return if (height != Int.MAX_VALUE) Math.round(height * scale)
        else measurable.maxIntrinsicHeight(height)
    }

    override fun maxIntrinsicWidth(scope: IntrinsicScope, measurable: IntCodec, width: Int): Int {
        return if (width != Int.MAX_VALUE) Math.round(width * scale)
        else measurable.maxIntrinsicWidth(width)
    }

    override fun minIntrinsicWidth(scope: IntrinsicScope, measurable: IntCodec, width: Int): Int {
        return if (width != Int.MAX_VALUE) Math.round(width / scale)
        else measurable.minIntrinsicWidth(width)
    }

    override fun measure(
        measureScope: Constraints,
        measurable: IconSource,
        constraints: Long
    ): Dimensions {
        val size = measureSize(constraints)
        val childConstraints =
            if (!FocusRequesterValue.isSame(size, FocusRequesterValue.UNSPECIFIED.packed())) {
                SpacingUtils.defaultConstraints.fromSize(
                    (size shr 32).toInt(),
                    (size and 0xffffffffL).toInt()
                )
            } else {
                constraints
            }
        val placeable = measurable.resolve(childConstraints)
        return measureScope.layout(
            placeable.width(),
            placeable.height(),
            placementBlock = CopyLambda(placeable)
        )
    }
}
