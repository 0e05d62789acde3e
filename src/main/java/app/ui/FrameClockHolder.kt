package app.ui

object FrameClockHolder {
    const val enabled: Boolean = false

    private val clock: Lazy<FrameClock> = FlowFactory6.create(DispatcherProvider.main)

    @Deprecated(
        message = "MonotonicFrameClocks are not globally applicable across platforms. " +
            "Use an appropriate local clock.",
    )
    fun reset() {
        // do nothing
    }

    fun getClock(): FrameClock = clock.value
}
