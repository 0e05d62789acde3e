/*
 * Animation spec whose velocity is always zero and whose target value is computed relative to the
 * provider's current value.
 */
package app.ui

class FloatDecayAnimation(
    private val provider: KeyProvider,
    private val converter: Function1<Float, Float>,
    private val initial: Function0<Float>
) :
    AnimationSpec {
    override fun getVelocityFromDistance(distance: Float, duration: Float): Float {
        return 0.0f
    }

    override fun getTargetValue(duration: Float): Float {
        val current = provider.currentValue
        val transform = FloatTransform2.transform(
            provider.typeConverter, current, duration, converter,
            initial
        )
        // Subtracting current turns the converted result into an offset from where the provider is
        // now. Reading currentValue once keeps both uses consistent.
        return provider.typeConverter
            .convertToFloat(transform) - current
    }
}
