package app.ui

/** Wraps the current value of [callbackState] in a new [ActionHolder]. */
class ActionHolderFactory(
    val callbackState: ObservableValue<(ActionScope) -> Unit>
) : () -> ActionHolder {
    override fun invoke(): ActionHolder = ActionHolder(callbackState.value)
}
