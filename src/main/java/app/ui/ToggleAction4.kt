/*
 * Callback that passes the inverse of toggle's current enabled state to onToggle.
 */
package app.ui

class ToggleAction4(private val toggle: ToggleItem) : () -> Unit {
    override fun invoke() {
        toggle.onToggle(!toggle.enabled)
    }
}
