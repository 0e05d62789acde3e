/*
 * Declares an input handler's callbacks: six take an InputEvent with its InputEventArgs, two of
 * those report whether dispatch can or did happen, onCancel takes only the event, and reset takes
 * nothing.
 */
package app.ui

internal interface InputEventCallbacks {
    fun onDispatch(
        event: InputEvent,
        args: InputEventArgs,
    )

    fun tryDispatch(
        event: InputEvent,
        args: InputEventArgs,
    ): Boolean

    fun onCancel(event: InputEvent)

    fun onPress(
        event: InputEvent,
        args: InputEventArgs,
    )

    fun onHold(
        event: InputEvent,
        args: InputEventArgs,
    )

    fun reset()

    fun onMove(
        event: InputEvent,
        args: InputEventArgs,
    )

    fun canDispatch(
        event: InputEvent,
        args: InputEventArgs,
    ): Boolean
}
