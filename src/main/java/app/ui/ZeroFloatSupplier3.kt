/*
 * Zero-argument function that returns 0.0f on every call.
 */
package app.ui

object ZeroFloatSupplier3 : LambdaBase(0), ValueProducer<Float> {
    override fun invoke(): Float {
        return 0.0f;
    }
}
