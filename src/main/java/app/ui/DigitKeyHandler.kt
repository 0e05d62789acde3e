package app.ui

/**
 * For a digit typed while both the selection and the text have length 2, passes
 * [ActionDispatcher4.keyFlag] to [WindowFlags.setFlag]. The event is never consumed.
 */
class DigitKeyHandler(
    val inputState: WindowFlags,
    val textFieldValue: () -> AnnotatedSpan
) : (KeyEventWrapper) -> Boolean {

    override fun invoke(keyEvent: KeyEventWrapper): Boolean {
        val keyCode = keyEvent.keyCode()

        // 48..57 are the codes of the digits '0'..'9'
        if (48 <= keyCode && keyCode < 58 && currentValue(textFieldValue).selection.length == 2
            && currentValue(textFieldValue).text.length == 2
        ) {
            inputState.setFlag(ActionDispatcher4.keyFlag())
        }

        return false
    }
}
