package vh

/**
 * Takes the clicks of a [SignPresenter]: the one-time code screen's action row, or the keys of the security code
 * screen's keypad. Each screen takes the calls of its own form.
 */
interface ActivationListener {
    fun onCancel(event: ActivationEvent) {}

    fun onClose(event: ActivationEvent) {}

    fun onRetry() {}

    /** A clicked button of the action row. */
    fun onActivationEvent(event: ActivationEvent) {}

    fun onKeypadReset() {}

    fun onKeyPressed(event: ActivationEvent) {}

    fun onKeyReleased(event: ActivationEvent) {}

    /** A clicked key of the keypad. */
    fun onKeyClicked(event: ActivationEvent) {}

    /** A key's accessibility action. */
    fun onKeyAction(event: ActivationEvent) {}

    fun onInputClosed() {}
}
