package app.ui

/**
 * A [ValueProducer] that always returns `0.0f`.
 */
object ZeroFloatSupplier : LambdaBase<Float>(0), ValueProducer<Float> {
    override fun invoke(): Float {
        return 0f
    }
}
