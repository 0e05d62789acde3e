package app.ui

/**
 * Returns a block that hands [durationMillis], wrapped as a [ScheduleTime],
 * to this scheduler's timeline.
 */
internal fun Scheduler.awaitRunBlock(durationMillis: Long): suspend TaskScope.() -> Unit = {
    timeline.awaitRun(RunOrigin.Current, ScheduleTime(durationMillis))
}
