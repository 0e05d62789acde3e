package app.ui

class TweenSpec(
    val durationMillis: Int = 300,
    val delayMillis: Int = 0,
    val easing: Easing = ThemeColors.getSurfaceColorDark()
) : FloatAnimationSpec {

    private val durationNanos: Long = durationMillis * 1_000_000L

    private val delayNanos: Long = delayMillis * 1_000_000L

    private fun clampPlayTime(playTime: Long): Long {
        var time = playTime - delayNanos
        if (time < 0L) {
            time = 0L
        }
        return if (time > durationNanos) durationNanos else time
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        val playTime = clampPlayTime(playTimeNanos)
        if (playTime == 0L) {
            return initialVelocity
        }
        // Difference over the last millisecond, scaled to units per second.
        val startValue = getValueFromNanos(playTime - 1_000_000L, initialValue, targetValue, initialVelocity)
        val endValue = getValueFromNanos(playTime, initialValue, targetValue, initialVelocity)
        return (endValue - startValue) * 1000f
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        val playTime = clampPlayTime(playTimeNanos)
        val rawFraction = if (durationMillis == 0) 1f else playTime.toFloat() / durationNanos
        val fraction = easing.transform(rawFraction)
        return targetValue * fraction + (1 - fraction) * initialValue
    }

    override fun getDurationNanos(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Long = delayNanos + durationNanos
}
