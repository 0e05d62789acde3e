/*
 * Runs the action with a LoadRequest receiver built from the callback and the scope's keyed
 * context.
 */
package app.ui

internal suspend fun CoroutineScope3.loadPage(
    action: suspend LoadRequest.() -> Unit,
    callback: Callback3
) {
    val context = keyed()
    LoadRequest(callback, context).action()
}
