/*
 * Completion callback that ignores the throwable, null or not. It runs onCancel only if the job
 * handle is inactive at that moment.
 */
package app.ui

internal class ErrorHandler(
  private val context: JobHandle,
  private val onCancel: Function0<Unit>
) : LambdaBase(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    this.handleError(p1 as Throwable?)
    return Unit
  }

  fun handleError(e: Throwable?) {
    if (!this.context.isActive()) {
      this.onCancel.invoke()
    }
  }
}
