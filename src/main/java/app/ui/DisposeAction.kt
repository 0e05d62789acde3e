/*
 * When invoked, it sets the stored animation state to not running.
 */
package app.ui

class DisposeAction(
    val state: AnimationState
) : LambdaBase(0), Function0<Unit> {
    fun stop() {
        state.setRunning(false)
    }

    override fun invoke() {
        stop()
    }
}
