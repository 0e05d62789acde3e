/*
 * Runs an insets fling animation as a child coroutine and keeps it registered on the
 * InsetsFlingController for this scroll state while it runs. The launched job is stored through
 * requestAnimationControllerFor. The stored value is then read back and awaited if present.
 * Finally the registration is cleared with null.
 */
package app.ui

import android.view.WindowInsetsAnimationController

suspend fun CoroutineScope3.insetsAnimationCoroutine(
    scrollState: InsetsFlingController,
    startInset: Int,
    midInset: Float,
    flingDecayCalculator: FlingDecayCalculator,
    minInset: Int,
    maxInset: Int,
    frameScratch: FloatHolder3,
    controller: WindowInsetsAnimationController,
    animatingShow: Boolean,
) {
    InsetsFlingController.requestAnimationControllerFor(
        scrollState,
        launch {
            insetsAnimationBody(
                startInset,
                midInset,
                flingDecayCalculator,
                minInset,
                maxInset,
                scrollState,
                frameScratch,
                controller,
                animatingShow,
            )
        },
    )
    val animationController = InsetsFlingController.getAnimationControllerFor(scrollState)
    // If the stored value is already null, nothing is awaited and the reset below still runs.
    if (animationController != null) {
        animationController.await()
    }
    // Clearing the registration leaves no finished job stored for this scroll state.
    InsetsFlingController.requestAnimationControllerFor(scrollState, null)
}
