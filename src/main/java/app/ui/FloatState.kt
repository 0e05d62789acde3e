/*
 * Contract for a float value with a target, velocity and last value, read and written through
 * explicit getters and setters.
 */
package app.ui

internal interface FloatState {
    fun getFloatValue(): Float

    fun getTargetValue(): Float

    fun setFloatValue(value: Float)

    fun setTargetValue(value: Float)

    fun getVelocity(): Float

    fun getLastValue(): Float

    fun setVelocity(value: Float)

    companion object
}
