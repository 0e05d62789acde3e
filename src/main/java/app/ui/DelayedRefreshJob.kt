/*
 * Looks up the owner's scheduler and suspends on awaitFrame with the delay and false.
 */
package app.ui

internal suspend fun CoroutineScope3.delayedRefresh(owner: ScopeProvider2, delayMillis: Long) {
    val scheduler = ScopeProvider2.schedulerOf(owner)
    scheduler.awaitFrame(delayMillis, false)
}
