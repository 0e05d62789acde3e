/*
 * Holds the icons, their indices and their offsets for one labeled item, and paints them onto a
 * Canvas2 when invoked as a function. All fields are fixed at construction, so repeated
 * invocations draw the same thing. Each icon's final coordinate is its own offset plus baseOffset,
 * passed through PixelSnap.snap.
 */
package app.ui

class LabeledItemDrawable : Function1<Canvas2, Unit> {
  @JvmField
  val leadingIcon: Item4?

  @JvmField
  val startIcon: Item4

  @JvmField
  val startIndex: Int

  @JvmField
  val midIcon: Item4

  @JvmField
  val midIndex: Int

  @JvmField
  val baseOffset: Float

  @JvmField
  val startOffset: Float

  @JvmField
  val midOffset: Float

  @JvmField
  val endOffset: Float

  @JvmField
  val textLines: Int

  @JvmField
  val textStyle: Constraints

  @JvmField
  val forceStart: Boolean

  @JvmField
  val startPadding: Float

  @JvmField
  val endIcon: Item4

  @JvmField
  val endIndex: Int

  constructor(
    leadingIcon: Item4?,
    forceStart: Boolean,
    startPadding: Float,
    startIcon: Item4,
    startIndex: Int,
    startOffset: Float,
    baseOffset: Float,
    midIcon: Item4,
    midIndex: Int,
    midOffset: Float,
    endIcon: Item4,
    endIndex: Int,
    endOffset: Float,
    textLines: Int,
    textStyle: Constraints,
  ) {
    this.leadingIcon = leadingIcon
    this.forceStart = forceStart
    this.startPadding = startPadding
    this.startIcon = startIcon
    this.startIndex = startIndex
    this.startOffset = startOffset
    this.baseOffset = baseOffset
    this.midIcon = midIcon
    this.midIndex = midIndex
    this.midOffset = midOffset
    this.endIcon = endIcon
    this.endIndex = endIndex
    this.endOffset = endOffset
    this.textLines = textLines
    this.textStyle = textStyle
  }

  override fun invoke(canvas: Canvas2) {
    this.draw(canvas)
  }

  // Draws the optional leading icon, the start icon when forced or padded, then the middle and end icons.
  fun draw(canvas: Canvas2) {
    this.leadingIcon?.let {
      // The index comes from IconLayout using textLines. The offset is midOffset minus textStyle
      // resolved against the current LayoutDefaults, plus baseOffset. For example, midOffset 10,
      // resolved 4 and baseOffset 2 give snap(8).
      canvas.drawItem(it, IconLayout.getOffset(it, textLines, 2), PixelSnap.snap(midOffset - textStyle.resolve(LayoutDefaults.current()) + baseOffset))
    }
    // The start icon is skipped only when forceStart is false and startPadding is exactly zero;
    // any nonzero padding, including a negative one, draws it.
    if (this.forceStart || startPadding != 0.0f) {
      canvas.drawItem(startIcon, startIndex, PixelSnap.snap(startOffset + baseOffset))
    }
    canvas.drawItem(midIcon, midIndex, PixelSnap.snap(midOffset + baseOffset))
    canvas.drawItem(endIcon, endIndex, PixelSnap.snap(endOffset + baseOffset))
  }
}
