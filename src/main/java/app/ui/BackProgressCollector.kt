package app.ui

/**
 * Builds the coroutine body that animates from the current value of [backProgress] to [target]
 * with [easing], handing each frame's value back to [backProgress].
 */
internal fun backProgressCollect(
    backProgress: BackProgress,
    target: Offset,
    easing: ResultMapper<Offset>
): suspend FrameAnimator.() -> Unit = {
    val scope = this
    val animationState = AnimationState(Offset.VectorConverter, backProgress.value)

    animationState.animateTo(target, easing) {
        backProgress.updateValue(scope, value)
    }
}
