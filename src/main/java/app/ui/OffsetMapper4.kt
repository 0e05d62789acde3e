package app.ui

/**
 * Passes an offset through the owner's scroll state and returns the resulting offset.
 */
internal class OffsetMapper4(
  private val density: LiveDataInput2,
  private val offsetter: Offsetter
) : (LayoutAccelerator) -> LayoutAccelerator {
  override fun invoke(offset: LayoutAccelerator): LayoutAccelerator {
    val consumed = density.scrollState.dispatchDelta(density.toFloat(offset))
    val result = density.toOffset(consumed - density.scrollState.pendingDelta())
    offsetter.flush(consumed)
    return result
  }
}
