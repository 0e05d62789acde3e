/*
 * Defers FocusHandler.reset, with the two stored FocusChanged values and the handler, until it is
 * invoked without arguments.
 */
package app.ui

class ResetWorkerAction(
    private val first: FocusChanged,
    private val second: FocusChanged,
    private val callback: FocusHandler
) : Function0<Unit> {
    override fun invoke() {
        FocusHandler.reset(first, second, callback)
    }
}
