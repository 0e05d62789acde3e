package app.ui

/**
 * A singleton object that implements [ValueProducer].
 * This object represents a provider that always returns the [Boolean] value `false`.
 */
object FalseSupplier3 : LambdaBase<Boolean>(0), ValueProducer<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
