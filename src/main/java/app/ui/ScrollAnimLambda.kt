/*
 * Applies each frame's change relative to the previous Measurement2 kept in holder. It then stores
 * the current measurement, so the next frame is compared against this one.
 */
package app.ui

class ScrollAnimLambda(
    @JvmField val holder: Holder2<Measurement2>,
    @JvmField val frameAnimator: FrameAnimator
) : LambdaBase(1), SingleArgFunction<Frame<Measurement2, AnimationValue>, Unit> {
    override fun invoke(frame: Frame<Measurement2, AnimationValue>) {
        // A previous scale of zero yields 1 instead of dividing. For example, a previous scale of
        // 2 and a current scale of 3 give 1.5.
        val scaleFactor = if (holder.value.scale() == 0f) 1f else frame.current().scale() / holder.value.scale()
        val verticalDelta = frame.current().top() - holder.value.top()
        val offset = Offset.between(frame.current().center(), holder.value.center())
        frameAnimator.apply(
            scaleX = scaleFactor,
            offset = offset,
            verticalDelta = verticalDelta
        )
        holder.value = frame.current()
    }

}
