package app.ui

/**
 * Accessors for the shared [FocusRequester] and [FocusStateHolder] values.
 */
class ComposeDefaults2 {
    /**
     * Returns the [FocusRequester] from [FocusRequester.create].
     */
    fun focusRequester(): FocusRequester = FocusRequester.create()

    /**
     * Returns the [FocusStateHolder] instance.
     */
    fun focusState(): FocusStateHolder = FocusStateHolder

    /**
     * Returns the default [FocusRequester] instance.
     */
    fun defaultFocusRequester(): FocusRequester = FocusRequester.default()

    /**
     * Returns the [FocusRequester] from [FocusRequester.defaultValue].
     */
    fun defaultFocusRequesterAlt(): FocusRequester = FocusRequester.defaultValue()
}
