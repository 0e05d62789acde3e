/*
 * Suspends until the controller's awaitAction call returns.
 */
package app.ui

suspend fun suspendAction11(controller: Controller) {
    controller.awaitAction()
}
