/*
 * Turns a cancellation cause into a CancellationException and, under the handler's lock, either
 * detaches the handler's current job or records the error when no job exists. A job present means
 * the Cancelled flag is set; no job means the Failed flag is set. Any continuation picked inside
 * the lock is resumed only after the lock is released.
 */
package app.ui

import java.util.concurrent.CancellationException

internal class CancellationHandler2(
  private val `$handler`: Unit2,
) : Function1<Throwable, Unit> {
  public override operator fun invoke(cause: Throwable) {
    this.handleCancel(cause)
  }

  private fun handleCancel(cause: Throwable) {
    val `exception$iv`: CancellationException =
        CancellationExceptionsKt.cancellationException(StringDecoderC.decrypt("", (Clock2.seedB() xor 0xffff84c5.toInt()).toShort()),
            cause)
    val pending = synchronized(Unit2.lock(this.`$handler`)) {
      val legacySnapshot = Unit2.job(this.`$handler`)
      if (legacySnapshot != null) {
        Unit2.state(this.`$handler`).flag(HandlerStatus.Cancelled)
        // If shouldResume is false, the job is cancelled with the wrapped exception and nothing is
        // resumed. Otherwise the job is left running and its continuation is handed back.
        val resumable = if (!Unit2.shouldResume(this.`$handler`)) {
          legacySnapshot.cancel(`exception$iv`)
          null
        } else {
          Unit2.continuation(this.`$handler`)
        }
        Unit2.setJob(this.`$handler`, null)
        // The job is cleared first, and the completion handler receives the original cause, not
        // the wrapped exception.
        legacySnapshot.invokeOnCompletion(JobCompletionHandler(this.`$handler`, cause))
        resumable
      } else {
        Unit2.setError(this.`$handler`, `exception$iv`)
        Unit2.state(this.`$handler`).flag(HandlerStatus.Failed)
        null
      }
    }
    // Resumed outside the lock.
    pending?.resumeWith(Result2.success(Unit))
  }
}
