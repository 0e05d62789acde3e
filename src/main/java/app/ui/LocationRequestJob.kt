/*
 * Springs the animator's state to zero with stiffness 400 and visibility threshold 0.5.
 */
package app.ui

public suspend fun CoroutineScope3.locationRequestJob(animator: OffsetAnimator) {
    animator.state.animateTo(0f, Policies.springSpec(stiffness = 400f, visibilityThreshold = 0.5f), true)
}
