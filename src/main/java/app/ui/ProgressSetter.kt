/*
 * A time callback that moves a ProgressStatus toward targetProgress, and does nothing once the
 * status reports finished.
 */
package app.ui

class ProgressSetter(
    @JvmField val status: ProgressStatus,
    @JvmField val targetProgress: Float,
) : Function1<Long, Unit> {
    override fun invoke(time: Long) {
        if (status.isFinished()) {
            return
        }
        status.updateWithTime(time, targetProgress)
    }
}
