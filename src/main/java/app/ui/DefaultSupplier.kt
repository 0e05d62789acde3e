/*
 * Supplies a freshly constructed default WindowState on every invocation.
 */
package app.ui

object DefaultSupplier : Function0<WindowState> {
    override fun invoke(): WindowState {
        return WindowState()
    }
}
