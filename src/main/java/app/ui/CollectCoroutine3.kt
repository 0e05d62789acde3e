/*
 * Suspends the caller by delegating to awaitSuspend on the given task.
 */
package app.ui

suspend fun CollectCoroutine3(context: SuspendingTask) {
    context.awaitSuspend()
}
