/*
 * Runs the wrapped action, then releases the token on the given state.
 */
package app.ui

class DeferredAction(
    val action: () -> Unit,
    val state: ComposeState,
    val token: ResetToken
) : () -> Unit {
    override fun invoke() {
        action()
        state.release(token)
    }
}
