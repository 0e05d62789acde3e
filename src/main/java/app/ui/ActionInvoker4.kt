package app.ui

/**
 * Calls [action] with an event's key and its value passed through the converter of [handle].
 */
internal class ActionInvoker4(
    private val action: (Any?, Any?) -> Unit,
    private val handle: TwoWayConverter
) : (ChangeEvent) -> Unit {
    override fun invoke(event: ChangeEvent) {
        action(event.key, handle.converter(event.value))
    }
}
