package app.ui

/**
 * Animates the expansion progress of [target] to [targetValue] using [animationSpec].
 */
class AnimateFloatScope(
    val target: SubcomposeMeasureScope2,
    val targetValue: Float,
    val animationSpec: AnimationSpec<Float>
) {
    suspend fun animateOn(frameAnimator: FrameAnimator) {
        animationState(
            target.expansionProgress,
        ).animateTo(
            targetValue,
            animationSpec,
            block = SliderOffsetUpdater(target, frameAnimator)
        )
    }
}
