/*
 * Animates a float toward 1 or 0 depending on targetValue, using the given spec, then calls onEnd
 * after animateTo returns.
 */
package app.ui

class SpringAnimationContinuation(
    private val animatable: AnimationRunner<Float, AnimationVector>,
    private val targetValue: Boolean,
    private val spec: ResultMapper<Float>,
    private val onEnd: ValueProducer<Unit>
) {

    suspend operator fun invoke(scope: CoroutineScope3): Unit {
        animatable.animateTo(
            if (targetValue) 1f else 0f,
            animationSpec = spec,
        )
        onEnd()
    }
}
