/*
 * Receives an Offset and a Delta4, invalidates that target's drawing, then stores the Offset's
 * packed long into sliderWidth.
 */
package app.ui

class LengthSetter(
  val sliderWidth: LongValue3
) : Lambda(2), Function2<Delta4, Offset, Unit> {

  override fun invoke(p1: Delta4, p2: Offset) {
    setValue(p1, p2.packedValue)
  }

  fun setValue(targetCenterOffsetX: Delta4, sliderWidth: Long) {
    // Invalidation happens before the stored value changes.
    targetCenterOffsetX.invalidateDraw()
    this.sliderWidth.value = sliderWidth
  }

}
