/*
 * Wraps a fixed float as a zero-argument producer that returns it on every call.
 */
package app.ui

class FloatValueLambda(
    val value: Float
) : LambdaBase<Float>(0), ValueProducer<Float> {
    override fun invoke(): Float = value
}
