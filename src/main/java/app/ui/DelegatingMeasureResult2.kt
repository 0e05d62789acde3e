/*
 * Wraps a Dimensions and forwards its width, height, alignment lines and placement block to the
 * delegate.
 */
package app.ui

internal class DelegatingMeasureResult2(
    private val delegate: Dimensions,
    private val placeChildrenBlock: Function0<Unit>,
) : Dimensions {
  override val width: Int
    get() = delegate.width

  override val height: Int
    get() = delegate.height

  override val alignmentLines: Map<SpanKey, Int>
    get() = delegate.alignmentLines

  override val placementBlock: Function1<DensityScope3, Unit>?
    get() = delegate.placementBlock

  /**
   * Runs only the supplied block; the delegate's own placeChildren is not called here.
   */
  override fun placeChildren() {
    placeChildrenBlock()
  }
}
