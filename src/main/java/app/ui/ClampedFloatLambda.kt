/*
 * Wraps a Float producer and returns its current value clamped to the range 0 to 1.
 */
package app.ui

class ClampedFloatLambda(
    val producer: ValueProducer<Float>
) : LambdaBase<Float>(0), ValueProducer<Float> {
    override fun invoke(): Float =
        MathUtils2.clamp((producer.invoke()).toFloat(), 0f, 1f)
}
