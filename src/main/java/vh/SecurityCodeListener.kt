package vh

/** Takes the security code keypad's keys, with the field they were typed into. */
interface SecurityCodeListener {
    fun onKeypadReset(target: FocusTarget?)

    fun onActionKeyPressed(target: FocusTarget?, event: ActivationEvent) {}

    fun onActionKeyReleased(target: FocusTarget?, event: ActivationEvent) {}

    fun onInputKeyPressed(target: FocusTarget?, event: ActivationEvent) {}

    fun onInputKeyReleased(target: FocusTarget?, event: ActivationEvent) {}

    fun onInputKeyClicked(target: FocusTarget?, event: ActivationEvent)

    fun onActionKeyClicked(target: FocusTarget?, event: ActivationEvent)

    /** Next on the confirmation: the codes are checked. */
    fun onNextKeyClicked()
}
