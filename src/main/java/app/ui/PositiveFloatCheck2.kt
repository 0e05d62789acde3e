/*
 * Reports true only when the provider's current value is strictly greater than zero.
 */
package app.ui

class PositiveFloatCheck2(val provider: ValueProvider3<Float>) : ActionHandler<Boolean> {
    override fun invoke(): Boolean {
        return (this.provider.getValue() as Number).toFloat() > 0.0F
    }
}
