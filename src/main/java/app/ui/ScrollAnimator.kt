/*
 * Supplies a default animate that calls animateWith with FloatConverters.defaultStep(), so
 * implementers need only write animateWith.
 */
package app.ui

interface ScrollAnimator : ScrollAnimationBase {
    override suspend fun animate(metrics: ScrollMetrics, target: Float): Float {
        return animateWith(metrics, target, FloatConverters.defaultStep())
    }

    suspend fun animateWith(
        metrics: ScrollMetrics,
        target: Float,
        onStep: (Float) -> Unit
    ): Float
}
