/*
 * Adapts a ValueProvider3 into a zero-argument function. Each invoke re-reads the provider and
 * caches nothing.
 */
package app.ui

internal class FloatValueSupplier : LambdaBase<Float?>, ValueProducer<Float?> {
    private val provider: ValueProvider3<Float?>

    constructor(provider: ValueProvider3<Float?>) : super(0) {
        this.provider = provider
    }

    override fun invoke(): Float? {
        return provider.getValue()
    }
}
