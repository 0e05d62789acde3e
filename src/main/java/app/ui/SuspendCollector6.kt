/*
 * Suspending function that returns the task's fetch result for the stored Sized argument.
 */
package app.ui

class SuspendCollector6(private val task: FetchTask, private val transform: Sized) :
  suspend () -> Any? {
  override suspend fun invoke(): Any? {
    return task.fetch(transform)
  }
}
