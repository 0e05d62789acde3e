/*
 * Builds an animation state from the animator and runs it to 0 with a 400 tween at easing 0.5, in
 * sequential mode.
 */
package app.ui

internal suspend fun animateSuspend(animator: OffsetAnimator): Unit {
    val state: ValueState14 = OffsetAnimator.stateOf(alphaValue = animator)

    val targetValue: Float = 0.0f

    val spec: TweenSettings = Policies.tween(duration = 400.0f, easing = 0.5f)

    AnimationRunner.animateTo(
        state = state,
        targetValue = targetValue,
        animationSpec = spec,
        sequentialAnimation = true
    )
}
