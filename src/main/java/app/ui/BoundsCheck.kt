/*
 * Reports whether the animation state's position is still below its limit.
 */
package app.ui

internal class BoundsCheck(private val state: AnimationState3) : LambdaBase<Boolean>(0), () -> Boolean {

    override fun invoke(): Boolean = state.position() < state.limit()
}
