/*
 * Float function that passes each input to the provider's value and returns that result.
 */
package app.ui

class FloatStateFunction(
    private val state: ValueProvider3<(Float) -> Float>
) : (Float) -> Float {
    override fun invoke(currentValue: Float) = state.value(currentValue)
}
