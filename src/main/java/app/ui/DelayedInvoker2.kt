/*
 * Waits the timeout resolved for the current dispatcher, then runs onConfirm if set.
 */
package app.ui

suspend fun DelayedInvoker2(keyEventJobs: KeyEventJobs) {
    delay(keyEventJobs.resolve(DispatcherProvider.dispatcher()).timeout())
    keyEventJobs.onConfirm?.invoke()
}
