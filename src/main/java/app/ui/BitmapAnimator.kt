/*
 * Suspends a coroutine until a scheduled capture task finishes, turning listener callbacks into a
 * return value or a thrown error. Both animate methods first pick an executor. They use one made
 * from a CaptureDispatcher in the calling coroutine's context, otherwise a default one. They then
 * wrap a listener in a task object that the scheduler runs. Progress callbacks go to the optional
 * lambdas. Completion or failure releases the wrapper and then resumes the caller. Cancelling the
 * coroutine cancels the wrapper.
 */
package app.ui

import android.graphics.Bitmap

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object BitmapAnimator {
  suspend fun animateBitmap(
    scheduler: TaskScheduler,
    onTemplateReady: ValueProducer<Unit>? = null,
    onStart: SingleArgFunction<Int, Unit>? = null,
    onBitmap: SingleArgFunction<Bitmap, Unit>? = null,
  ): CaptureResult {
    // Use the caller's dispatcher as executor when possible
    val executor =
      (coroutineContext[CaptureParamsKey] as? CaptureDispatcher)?.let { ExecutorFactory.getExecutor(it) }
        ?: ExecutorKeys.defaultExecutor()

    return suspendCancellableCoroutine { cont ->
      lateinit var callback: TaskCallback
      // The listener's completed and failed methods refer to the wrapper, which is only assigned
      // after its constructor returns, so the variable must be declared before it is set.
      callback =
        TaskCallback(
          object : CaptureListener {
            override fun templateReady() {
              onTemplateReady?.invoke()
            }

            override fun progress(value: Int) {
              onStart?.invoke(value)
            }

            override fun bitmapReady(bitmap: Bitmap) {
              onBitmap?.invoke(bitmap)
            }

            override fun completed(result: CaptureResult) {
              // The wrapper is released before the continuation resumes, so the caller's code runs
              // only after that release.
              callback.release()
              cont.resume(result)
            }

            override fun failed(error: Throwable) {
              callback.release()
              cont.resumeWithException(error)
            }
          },
        )
      // Registered before scheduling, so a cancellation that arrives while the task is being
      // scheduled still reaches the wrapper.
      cont.invokeOnCancellation { callback.cancel() }
      scheduler.schedule(executor, callback)
    }
  }

  /**
   * Gives null when the scheduler's config has no callback.
   */
  fun captureController(scheduler: TaskScheduler): CaptureController? {
    val config = scheduler.config()
    val callback = config.callback()
    return callback?.controller()
  }

  /**
   * Follows the same flow as animateBitmap, but hands the request to scheduleRequest and yields a
   * MediaResult.
   */
  suspend fun animateRequest(
    scheduler: TaskScheduler,
    request: MediaRequest,
    onTemplateReady: ValueProducer<Unit>? = null,
    onStart: SingleArgFunction<Int, Unit>? = null,
    onBitmap: SingleArgFunction<Bitmap, Unit>? = null,
  ): MediaResult {
    // Use the caller's dispatcher as executor when possible
    val executor =
      (coroutineContext[CaptureParamsKey] as? CaptureDispatcher)?.let { ExecutorFactory.getExecutor(it) }
        ?: ExecutorKeys.defaultExecutor()

    return suspendCancellableCoroutine { cont ->
      lateinit var listener: TaskListener
      listener =
        TaskListener(
          object : MediaListener {
            override fun templateReady() {
              onTemplateReady?.invoke()
            }

            override fun progress(value: Int) {
              onStart?.invoke(value)
            }

            override fun bitmapReady(bitmap: Bitmap) {
              onBitmap?.invoke(bitmap)
            }

            override fun completed(result: MediaResult) {
              listener.release()
              cont.resume(result)
            }

            override fun failed(error: Throwable) {
              listener.release()
              cont.resumeWithException(error)
            }
          },
        )
      cont.invokeOnCancellation { listener.cancel() }
      scheduler.scheduleRequest(request, executor, listener)
    }
  }
}
