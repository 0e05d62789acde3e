package app.ui

/**
 * Applies each change of the animated value through [compute] and adds it to [holder]. Cancels
 * the animation when a change is not fully applied, or when [default] accepts the new total.
 */
internal class OffsetLambda2(
    private val holder: FloatHolder3,
    private val compute: AnimationRunner,
    private val velocity: BitRotator,
    private val default: SingleArgFunction<Float, Boolean>
) : SingleArgFunction<AnimationScope<Float, *>, Unit> {
    override fun invoke(animationScope: AnimationScope<Float, *>) {
        val actualVelocity = animationScope.getValue()
        val initialOffset = holder.getValue()
        val expectedVelocity = (actualVelocity - initialOffset)
        if (!FloatUtils.isNearZero(expectedVelocity)) {
            if (!FloatUtils.isNearZero(
                    expectedVelocity - compute.compute(
                        velocity, expectedVelocity
                    )
                )
            ) {
                animationScope.cancel()
                return
            }
            holder.setValue(holder.getValue() + expectedVelocity)
        }
        if (default(holder.getValue())) animationScope.cancel()
    }
}
