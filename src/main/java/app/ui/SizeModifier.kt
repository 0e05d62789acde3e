/*
 * Layout modifier node that enforces a minimum width and height in dp. Intrinsic queries return
 * the child's intrinsic size raised to that minimum in pixels. measure raises zero minimum
 * constraints to the minimum, capped at the maximum, then measures the child and places it at its
 * measured size.
 */
package app.ui

class SizeModifier(
  minWidthDp: Float = FloatDp.unspecified(),
  minHeightDp: Float = FloatDp.unspecified()
) : ModifierNodeBase(), ScopedSource {
  var width: Float = minWidthDp
  var height: Float = minHeightDp

  override fun minIntrinsicWidth(scope: LayoutNodeProvider, measurable: IntCodec, height: Int): Int {
    val childWidth = measurable.getMinIntrinsicWidth(height)
    // A NaN width contributes 0, so the child's value passes through unchanged; e.g. a child of 30
    // px with a width rounding to 48 px gives 48.
    val minWidthPx = if (!java.lang.Float.isNaN(this.width)) scope.roundToPx(this.width) else 0
    return if (childWidth < minWidthPx) minWidthPx else childWidth
  }

  override fun minIntrinsicHeight(scope: LayoutNodeProvider, measurable: IntCodec, width: Int): Int {
    val childHeight = measurable.getMinIntrinsicHeight(width)
    val minHeightPx = if (!java.lang.Float.isNaN(this.height)) scope.roundToPx(this.height) else 0
    return if (childHeight < minHeightPx) minHeightPx else childHeight
  }

  // A NaN size is unspecified and leaves the incoming constraints unchanged.
  override fun measure(applicable: Applicable, measurable: MeasurableChild, constraints: Long): Dimensions {
    val minWidth: Int
    // The minimum is replaced only when the incoming minimum is 0; a nonzero incoming minimum is
    // kept even if it is smaller than this width.
    if (!java.lang.Float.isNaN(this.width) && SpacingUtils.getMinWidth(constraints) == 0) {
      // Negative sizes clamp to 0 and the result is capped at maxWidth; e.g. 48 px against a
      // maximum of 40 gives 40.
      val roundToPx = applicable.roundToPx(this.width).coerceAtLeast(0)
      val maxWidth = SpacingUtils.getMaxWidth(constraints)
      minWidth = if (roundToPx <= maxWidth) roundToPx else maxWidth
    } else {
      minWidth = SpacingUtils.getMinWidth(constraints)
    }
    val maxWidth = SpacingUtils.getMaxWidth(constraints)
    val minHeight: Int
    if (!java.lang.Float.isNaN(this.height) && SpacingUtils.getMinHeight(constraints) == 0) {
      val roundToPx2 = applicable.roundToPx(this.height).coerceAtLeast(0)
      val maxHeight = SpacingUtils.getMaxHeight(constraints)
      minHeight = if (roundToPx2 <= maxHeight) roundToPx2 else maxHeight
    } else {
      minHeight = SpacingUtils.getMinHeight(constraints)
    }
    // The child gets the adjusted minimums together with the original maximums.
    val measure = measurable.measure(
      ConstraintUtils.constrain(minWidth, maxWidth, minHeight, SpacingUtils.getMaxHeight(constraints))
    )
    return applicable.layout(measure.width, measure.height, placementBlock = PlaceableLambda(measure))
  }

  override fun maxIntrinsicWidth(scope: LayoutNodeProvider, measurable: IntCodec, height: Int): Int {
    val childWidth = measurable.getMaxIntrinsicWidth(height)
    val minWidthPx = if (!java.lang.Float.isNaN(this.width)) scope.roundToPx(this.width) else 0
    return if (childWidth < minWidthPx) minWidthPx else childWidth
  }

  override fun maxIntrinsicHeight(scope: LayoutNodeProvider, measurable: IntCodec, width: Int): Int {
    val childHeight = measurable.getMaxIntrinsicHeight(width)
    val minHeightPx = if (!java.lang.Float.isNaN(this.height)) scope.roundToPx(this.height) else 0
    return if (childHeight < minHeightPx) minHeightPx else childHeight
  }
}
