/*
 * Wraps a lambda with a ToggleHandler receiver as a ToggleHandler, and execute runs that lambda on
 * the handler itself.
 */
package app.ui

internal class ActionRunner4(
    enabled: Boolean,
    private val action: ToggleHandler.() -> Unit
) : ToggleHandler(enabled) {

    override fun execute() {
        action()
    }
}
