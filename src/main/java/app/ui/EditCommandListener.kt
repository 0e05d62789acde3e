/*
 * A callback contract that receives batches of edit commands and IME actions as plain ints.
 */
package app.ui

@Deprecated(message = "This function is not being used by any APIs. API is now deprecated and will be removed")
interface EditCommandListener {
    fun onEditCommands(editCommands: List<ValueCallback3>)

    fun onImeAction_KlQnJC8(imeAction: Int)
}
