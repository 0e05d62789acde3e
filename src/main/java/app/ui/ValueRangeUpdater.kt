/*
 * Called once per animation frame, it pushes each new value and velocity to an offsetter and
 * records them, stopping the range when the value crosses the limit.
 */
package app.ui

internal class ValueRangeUpdater(
    @JvmField val limit: Float,
    @JvmField val startValue: FloatHolder3,
    @JvmField val offsetter: Offsetter,
    @JvmField val endValue: FloatHolder3
) : LambdaBase<Unit>(1), Function1<FloatRange<Float, VelocityVector>, Unit> {
    override fun invoke(range: FloatRange<Float, VelocityVector>) {
        update(range)
    }

    fun update(range: FloatRange<Float, VelocityVector>) {
        // When the value crosses the limit, pin it there and stop.
        if ((range.first() < limit && startValue.value > limit) ||
            (range.first() > limit && startValue.value < limit)) {
            val parameter = MathUtils.clamp(range.first(), limit)
            offsetter.offset(parameter, range.second())
            // A NaN velocity is stored as 0 so later reads of endValue get a number.
            endValue.value = if (java.lang.Float.isNaN(range.second())) {
                0f
            } else {
                range.second()
            }
            startValue.value = parameter
            range.stop()
        } else {
            // Without a crossing, the new value and velocity are forwarded and stored as the next
            // frame's previous state.
            offsetter.offset(range.first(), range.second())
            endValue.value = range.second()
            startValue.value = range.first()
        }
    }
}
