/*
 * Evaluates a spring animation by driving one SpringSimulation that all queries share. Each value
 * or velocity query sets the target, advances the simulation from the initial value and velocity,
 * and unpacks one float from the packed result. Because the simulation is shared, calls that
 * overlap would change each other's target.
 */
package app.ui

class SpringSpec2(
    val dampingRatio: Float = 1.0f,
    val stiffness: Float = 1500.0f,
    private val visibilityThreshold: Float = 0.01f
) : FloatSpringSpec {

    private val springSimulation =
        SpringSimulation(1.0f).apply {
            stiffness = this@SpringSpec2.dampingRatio
            this.dampingRatio = this@SpringSpec2.stiffness
        }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float {
        // Integer division cuts off any fraction of a millisecond, so for example 1,999,999 ns
        // becomes 1 ms.
        val playTimeMillis = playTimeNanos / 1000000
        // The target is set again before every update because the shared simulation keeps whatever
        // target the previous call left in it.
        springSimulation.finalPosition = targetValue
        val result: Long = springSimulation.update(initialValue, initialVelocity, playTimeMillis)
        // update packs two floats as raw bits: the value in the low 32 bits and the velocity in
        // the high 32 bits, which the velocity query reads.
        return Float.fromBits((result and 0xffffffffL).toInt())
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1000000
        springSimulation.finalPosition = targetValue
        val result: Long = springSimulation.update(initialValue, initialVelocity, playTimeMillis)
        return Float.fromBits((result shr 32).toInt())
    }

    override fun getDurationNanos(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        return 0.0f
    }

    /**
     * Reads the simulation's current position and velocity, so the result depends on the most
     * recent value or velocity query. Both velocity and displacement are divided by
     * visibilityThreshold, and the result is multiplied by 1,000,000.
     */
    override fun getEndValue(initialValue: Float, targetValue: Float, initialVelocity: Float): Long {
        val currentValue = springSimulation.position
        val currentVelocity = springSimulation.velocity
        return SeedSource3.compute(
            currentValue,
            currentVelocity,
            initialVelocity / visibilityThreshold,
            (initialValue - targetValue) / visibilityThreshold,
            1.0f
        ) * 1000000L
    }
}
