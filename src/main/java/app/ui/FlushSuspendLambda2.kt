package app.ui

/**
 * Suspending entry point that only forwards to clockView.flush.
 */
internal suspend fun flushClock(clockView: ClockView) {
    clockView.flush()
}
