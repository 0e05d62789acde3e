/*
 * A callback that applies a value to the insets animation while the value lies within
 * lowerBound..upperBound. Otherwise it finishes the animation and cancels its job.
 */
package app.ui

import android.view.WindowInsetsAnimationController

class InsetsAnimationUpdater(
    val lowerBound: Int,
    val upperBound: Int,
    val flingController: InsetsFlingController,
    val fractionHolder: FloatHolder3,
    val animationController: WindowInsetsAnimationController,
    val shown: Boolean
) : BinaryFunction2<Float, Float, Unit> {
    override fun invoke(
        minLimit: Float,
        fallback: Float,
    ) {
        // True when minLimit is outside the inclusive range. With bounds 0 and 100, a value of 120
        // stops the animation, while 50 is applied.
        val shouldContinue = !(minLimit <= upperBound.toFloat() &&
            lowerBound.toFloat() <= minLimit)

        if (shouldContinue) {
            fractionHolder.value = fallback
            InsetsControllerHelper.finish(animationController, shown)

            flingController.animationJob = null
            InsetsFlingController.jobOf(flingController)?.cancel(FocusCancellationException())
        } else {
            InsetsFlingController.applyFraction(
                flingController,
                minLimit,
            )
        }
    }
}
