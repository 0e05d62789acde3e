package app.ui

class ClockHandAnimation(
    private val clock: ClockView,
    private val angle: Float,
    private val smooth: Boolean,
) {

    suspend fun animate(): Any {
        if (clock.mode() == Tick.HOUR_MODE) {
            // The hour value is reduced modulo 12 and scaled by 30 degrees in radians, so an hour
            // angle of 14 gives 2 × 0.5236 ≈ 1.047 rad.
            clock.setAngle(clock.hourAngle(angle) % 12 * (30 * Math.PI / 180).toFloat())
            // 12 is added to the stored hour only while the clock is visible.
            clock.windowFlags().setHour(
                clock.hourAngle(clock.hour()) % 12 + if (clock.isVisible()) 12 else 0
            )
        } else {
            // Each minute step is 6 degrees, converted to radians.
            clock.setMinuteAngle(clock.minuteAngle(angle) * (6 * Math.PI / 180).toFloat())
            clock.windowFlags().setMinute(clock.minuteAngle(clock.minute()))
        }
        // The smooth path targets the nearest value; the other path awaits the exact value.
        return if (smooth) {
            clock.pageSource().animate(
                targetValue = clock.toNearestValue(clock.toValue(angle)),
                animationSpec = Policies.defaultSpec(1f, 700f),
            )
        } else clock.pageSource().await(clock.toValue(angle))
    }

}
