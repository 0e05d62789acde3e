/*
 * Reads provider.value afresh on each zero-argument invoke, as a ValueProducer.
 */
package app.ui

class LazyFloatProvider(
    @JvmField val provider: ValueProvider3<Float>
) : Lambda<Float>(0), ValueProducer<Float> {

    override
    operator fun invoke() = provider.value
}
