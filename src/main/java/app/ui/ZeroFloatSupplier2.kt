/*
 * A no-argument producer whose invoke returns 0f on every call.
 */
package app.ui

object ZeroFloatSupplier2 : LambdaBase<Float>(0), ValueProducer<Float> {
    override fun invoke() = 0f
}
