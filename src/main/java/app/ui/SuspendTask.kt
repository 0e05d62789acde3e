/*
 * Suspends the caller by delegating to controller.awaitSuspend.
 */
package app.ui

suspend fun Request2.runTask(controller: ComposeState) {
    controller.awaitSuspend()
}
