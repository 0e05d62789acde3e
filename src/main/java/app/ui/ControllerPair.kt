package app.ui

internal data class ControllerPair(
    val primary: InputController,
    val secondary: InputController? = null,
    val error: Throwable? = null,
) {
    /** True when neither a secondary controller nor an error is set. */
    val isPrimaryOnly: Boolean
        get() = secondary == null && error == null
}
