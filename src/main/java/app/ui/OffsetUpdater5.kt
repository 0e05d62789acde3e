/*
 * Converts a pointer input's position change into a drag distance and passes it to the slider,
 * using flag as the left-to-right indicator.
 */
package app.ui

internal class OffsetUpdater5(
    private val slider: SliderState2,
    private val flag: BooleanHolder,
) : LambdaBase(1),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any = update(p1 as Input)

    fun update(input: Input) {
        val distance = OffsetMath.dragDelta(PointerInputChangeKt.positionChange2(input))
        // When the slider is reversed, the distance is negated, so a drag of 10 becomes -10.
        this.slider.getRawOffsetStart(
            isLtrDragged = this.flag.value,
            newValueRawOffset = if (this.slider.isReversed) {
                -distance
            } else {
                distance
            },
        )
    }
}
