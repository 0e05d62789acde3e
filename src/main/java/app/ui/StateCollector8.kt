/*
 * Fetches the holder's state flow once and calls update on it.
 */
package app.ui

suspend fun collectState(holder: ContextHolder8) {
    val stateWrapper = holder.stateFlow()
    stateWrapper.update()
}
