/*
 * Function object that returns the text input connection handler unchanged.
 */
package app.ui

internal object IdentityFunction4 : (TextInputConnectionHandler) -> TextInputConnectionHandler {
    override fun invoke(handler: TextInputConnectionHandler): TextInputConnectionHandler {
        return handler
    }
}
