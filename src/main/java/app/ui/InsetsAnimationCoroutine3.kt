/*
 * Animates from fromInset to toInset, starting at velocity, with updates going to an
 * InsetsAnimationListener built on flingController; then it finishes the controller, passing
 * cancelled, and clears the fling controller's scroll state.
 */
package app.ui

import android.view.WindowInsetsAnimationController

internal suspend inline fun insetsAnimationContinuation3(
    fromInset: Int,
    toInset: Int,
    velocity: Float,
    controller: WindowInsetsAnimationController,
    cancelled: Boolean,
    flingController: InsetsFlingController,
) {
    val animator = createAnimator(fromInset.toFloat())
    animator.animate(
        toInset.toFloat(),
        initialVelocity = velocity,
        block = InsetsAnimationListener(flingController),
    )
    InsetsControllerHelper.finish(controller, cancelled)
    flingController.scrollState = null
}
