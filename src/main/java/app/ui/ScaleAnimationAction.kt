package app.ui

/**
 * Scales the layer horizontally by the ratio of the two thumb sizes and pins its pivot
 * to the start or end edge depending on [checked].
 */
internal class ScaleAnimationAction(
    private val thumbTarget: SwitchThumbState,
    private val checked: Boolean,
) : Function1<GraphicsLayerProperties, Unit> {
    override fun invoke(p1: GraphicsLayerProperties) {
        val d = MathUtil.referenceSize(p1, thumbTarget)
        val scale = MathUtil.currentSize(p1, thumbTarget)
        p1.setScaleX(if (d == 0.0f) 1f else scale / d)
        p1.setTransformOrigin(Origins.pack(if (checked) 0f else 1f, 0f))
    }
}
