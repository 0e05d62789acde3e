/*
 * Shares one default wrapper and builds hit testers set up with a job and a limit.
 */
package app.ui

internal val defaultJob = newPathWrapper()

internal fun pathHitTester(job: Job3, limit: Float = 0.5f) = PathHitTester().apply {
    initialize(job, limit)
}
