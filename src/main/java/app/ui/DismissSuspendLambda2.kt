/*
 * Dismisses the given popup from a coroutine and does no other work.
 */
package app.ui

internal suspend fun dismissSuspend(popup: Popup) {
    popup.dismiss()
}
