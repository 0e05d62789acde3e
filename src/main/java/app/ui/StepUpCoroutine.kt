/*
 * Wraps name and body in a StepUpAction and hands it to withPointerScope on this scope.
 */
package app.ui

suspend fun StepUpScope.stepUpCoroutine(name: String, body: () -> Unit) {
    withPointerScope(this, StepUpAction(name, body, null))
}
