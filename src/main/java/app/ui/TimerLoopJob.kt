/*
 * Passes its four arguments unchanged and in the same order to runTimerLoop.
 */
package app.ui

private suspend fun timerLoopJob(
    anim: CoroutineScope3,
    onCounterReady: (Long) -> Unit,
    startValue: TimerSettings,
    fadeTarget: IntProgressionRange
) {
    runTimerLoop(anim, onCounterReady, startValue, fadeTarget)
}
