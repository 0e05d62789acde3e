/*
 * Implementers supply only cancelFocusChange, because the deprecated cancelFocus just forwards to
 * it.
 */
package app.ui

interface FocusChangeHandler {
    fun focusMode(): Int

    @Deprecated(message = "Use cancelFocusChange instead", ReplaceWith("cancelFocusChange"))
    fun cancelFocus() {
        this.cancelFocusChange()
    }

    fun cancelFocusChange()
}
