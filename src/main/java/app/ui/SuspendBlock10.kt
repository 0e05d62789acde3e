/*
 * Runs a StateToggleAction built on composeState through CoroutineUtils2.runBlock with the given
 * scope.
 */
package app.ui

suspend fun suspendBlock10(scope: FlowSource, composeState: ComposeState) {
    val action = StateToggleAction(composeState)
    CoroutineUtils2.runBlock(scope, action = action)
}
