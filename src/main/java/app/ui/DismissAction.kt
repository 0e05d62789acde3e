/*
 * Function object whose invocation cancels the job passed to it.
 */
package app.ui

object DismissAction : Function1<ActivityJob, Unit> {
    override fun invoke(job: ActivityJob) {
        job.cancel()
    }

}
