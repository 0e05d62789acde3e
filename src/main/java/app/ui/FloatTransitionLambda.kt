/*
 * Draws a transition on a canvas at a position taken from the controller's state, or from a
 * fallback.
 */
package app.ui

internal class FloatTransitionLambda(
    private val transition: Item4, private val controller: AnimationController,
    private val fallback: Float) : LambdaBase(1), SingleArgFunction<Canvas2, Unit> {
    override fun invoke(p1: Canvas2) {
        val state = AnimationController.find(controller)
        // The float is truncated toward zero, so 2.7 becomes 2.
        p1.transitionCompat(transition, (if (state != null) (state.value() as Number).toFloat() else fallback).toInt(), 0)

    }

}
