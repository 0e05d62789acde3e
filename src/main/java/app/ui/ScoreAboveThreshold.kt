/*
 * Turns the animation's current bound value into a flag: 1 above 0.01, otherwise 0, with a null
 * animation or value treated as 0.
 */
package app.ui

class ScoreAboveThreshold(private val animation: SpringAnimation?) : ValueProducer<Float> {
    override fun invoke(): Float = if ((animation?.bounds()?.currentValue() ?: 0f) > 0.01f) 1f else 0f
}
