package app.ui

/**
 * Marks the listener of [state] and refreshes the state with the new value's text.
 */
class FlagUpdateLambda(
    val state: PageState
) : (AnnotatedString) -> Boolean {
    override fun invoke(value: AnnotatedString): Boolean {
        state.listener.setChanged(true)
        state.listener.setPending(true)
        PageState.refresh(
            state,
            state.listener,
            value.text,
            state.isReady,
            state.isVisible
        )
        return true
    }
}
