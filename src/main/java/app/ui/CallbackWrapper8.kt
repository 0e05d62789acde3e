/*
 * Passes each Event2 first to the text field state, then to the callback; either may be null and
 * is skipped.
 */
package app.ui

class CallbackWrapper8(
    private val state: TextFieldState?,
    private val callback: SingleArgFunction<Event2, Unit>?,
) : SingleArgFunction<Event2, Unit> {
    override operator fun invoke(event: Event2) {
        state?.handleEvent(event)
        callback?.invoke(event)
    }
}
