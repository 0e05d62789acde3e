/*
 * Sets the sidebar range's inclusive flag and refreshes the sidebar; returns false when there is
 * no range.
 */
package app.ui

internal class VisibilityToggle(private val sidebar: Sidebar) : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        if (sidebar.range == null) {
            return false
        }
        // Runs before the flag changes, so the listener sees the old value.
        sidebar.onRangeChanged?.invoke(sidebar.range!!)
        sidebar.range?.inclusive = value
        sidebar.refresh()
        return true
    }
}
