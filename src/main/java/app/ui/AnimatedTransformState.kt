/*
 * Holds three float states and a layout value, and serves them through MeasureSource2: start reads
 * rotation, end reads scaleX, center reads scaleY, and layout reads layoutInfoState.
 */
package app.ui

class AnimatedTransformState : MeasureSource2 {
    var scaleX by mutableFloatStateOf(0f)
    var rotation by mutableFloatStateOf(0f)
    var scaleY by mutableFloatStateOf(0f)
    /**
     * Holds LayoutInfo's empty value until a caller assigns a real layout.
     */
    var layoutInfoState by mutableValueOf<LayoutInfo>(LayoutInfo.Companion.getEmpty())

    override val start: Float get() = rotation
    override val end: Float get() = scaleX
    override val center: Float get() = scaleY
    override val layout: LayoutInfo get() = layoutInfoState
}
