/*
 * Callable task that connects through ConnectionHelper with the holder, but only while state
 * reports disconnected.
 */
package app.ui

class EnsureConnectedTask(
    @JvmField val state: ComposeState,
    @JvmField val holder: ContextHolder8,
) : () -> Unit {
    override fun invoke() {
        ensureConnected()
    }

    fun ensureConnected() {
        if (!state.isConnected()) {
            ConnectionHelper.connect(holder)
        }
    }
}
