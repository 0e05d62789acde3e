/*
 * Supplies the animation's value at the current clock time on each call.
 */
package app.ui

class FloatProvider2(
    private val state: AnimatedState2
) : () -> Float {
    override fun invoke(): Float =
        state.animationFlow.valueAt(AnimationClock.now())
}
