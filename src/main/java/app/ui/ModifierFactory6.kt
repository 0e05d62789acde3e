/*
 * Builds PopupSettings values, with a shared focusProperties preset built from false.
 */
package app.ui

object ModifierFactory6 {
    val focusProperties: PopupSettings = PopupSettings(false)

    /**
     * Level ERROR turns any remaining call into a compile error and points callers to the
     * replacement expression.
     */
    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "'isFocusable' param is no longer used. Use value without this parameter.",
        replaceWith = ReplaceWith(expression = "properties")
    )
    fun createProperties(
        policy: WindowPolicy = WindowPolicy.DEFAULT,
        isFocusable: Boolean = true,
        dismissible: Boolean = true
    ): PopupSettings {
        // isFocusable is accepted but ignored
        return PopupSettings(policy, dismissible)
    }
}
