/*
 * Single-method contract for receiving a keyboard action as a Unit-returning callback.
 */
package app.ui

interface KeyboardActionListener {
    fun onKeyboardAction(action: ValueProducer<Unit>)
}
