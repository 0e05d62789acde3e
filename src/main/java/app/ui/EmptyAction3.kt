/*
 * Shared no-argument callback that does nothing when invoked.
 */
package app.ui

internal object EmptyAction3 : Function0<Unit> {
    override fun invoke() = noop()

    private fun noop() {

    }
}
