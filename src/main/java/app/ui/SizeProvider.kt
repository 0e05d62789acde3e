/*
 * Turns provider into a no-argument producer that returns its current value on each call.
 */
package app.ui

internal class SizeProvider(
    val provider: ValueProvider3,
) : ValueProducer<Int> {
    override fun invoke(): Int {
        return provider.currentValue()
    }
}
