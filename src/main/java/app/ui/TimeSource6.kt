package app.ui

object TimeSource6 {

    val clock = ClockProvider.instance.createClock()

    // The code is reduced modulo a divisor derived at runtime before it selects a branch.
    fun dispatchStatic(code: Int, vararg args: Any?): Any? = when (code % (0x866613cd.toInt() xor SlotStore.nextValue())) {
        2 -> {
            val window = args[0] as TimeRange
            Timestamped(window.startTime(), window.endTime())
        }
        3 -> clock.now()
        else -> null
    }

    fun timestamp(): TimeRange = dispatchStatic(577944) as TimeRange

    fun timeRange(range: TimeRange): Any? = dispatchStatic(405225, range)
}
