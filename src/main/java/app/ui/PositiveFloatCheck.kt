/*
 * Yields true only when the provided float exceeds zero; NaN gives false.
 */
package app.ui

internal class PositiveFloatCheck(
    private val value: ValueProvider<Float>
) : ValueProducer<Boolean> {
    override fun invoke(): Boolean = value.value > 0f
}
