/*
 * Zero-argument function that returns the RangeOption it was constructed with.
 */
package app.ui

class ValueSupplier9(
    val value: RangeOption
) : LambdaBase(0), ValueProducer<RangeOption> {
    override fun invoke(): RangeOption {
        return value
    }
}
