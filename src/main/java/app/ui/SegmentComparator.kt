/*
 * Flushes pending work on an ActivityJob, then clamps start and end against 0 and size() before
 * calling moveTo.
 */
package app.ui

class SegmentComparator(
    val start: Int,
    val end: Int
) : Function1<ActivityJob, Unit> {

    override fun invoke(job: ActivityJob) {
        if (job.hasPending()) job.flush()

        val clampedFrom = ArrayUtils.clampIndex(start, 0, job.size())
        val clampedTo = ArrayUtils.clampIndex(end, 0, job.size())

        // Equal bounds skip the move; reversed bounds are swapped so the lower comes first.
        if (clampedFrom != clampedTo) {
            if (clampedFrom < clampedTo) {
                job.moveTo(clampedFrom, clampedTo)
            } else {
                job.moveTo(clampedTo, clampedFrom)
            }
        }
    }
}
