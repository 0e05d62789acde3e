/*
 * Zero-argument Boolean function that reports whether transitionFactory has a transition.
 */
package app.ui

internal class BooleanLambda2(
    @JvmField val transitionFactory: TransitionFactory
) : Function0<Boolean> {
    operator override fun invoke(): Boolean {
        return transitionFactory.hasTransition()
    }
}
