/*
 * Animates by the ratio of each new measure to the stored value, then stores the new value. For
 * example, a stored 50 and a new 100 give 2.
 */
package app.ui

class ResizeAction(
    private val holder: FloatHolder3,
    private val animator: FrameAnimator,
) : LambdaBase(1), SingleArgFunction<Measure<Float, Shape2>, Unit> {
    override fun invoke(axis: Measure<Float, Shape2>) {
        val currentValue = holder.value
        // A stored 0 gives ratio 1 instead of dividing by zero.
        val ratio = if (currentValue == 0f) 1f else axis.value.toFloat() / currentValue
        animator.animate(ratio)
        holder.value = axis.value.toFloat()
    }
}
