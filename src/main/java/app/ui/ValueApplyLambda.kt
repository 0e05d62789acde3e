/*
 * Callback that unpacks the packed Long of a FocusRequesterValue, rebuilds a value from it and
 * passes that to sliderState.updateOffset. A null argument throws NullPointerException at the !!.
 */
package app.ui

private class ValueApplyLambda
    (
    sliderState: SliderState
) : Function1<FocusRequesterValue?, Unit> {
    private val sliderState = sliderState
    override fun invoke(p1: FocusRequesterValue?) {
        applyValue(
            offsetRaw = p1!!.packedValue()
        )
    }

    private fun applyValue(offsetRaw: Long) {
        sliderState
            .updateOffset(
                offset =
                    FocusRequesterValue
                        .fromPacked(
                            value = offsetRaw
                        )
            )
    }
}
