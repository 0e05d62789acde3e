/*
 * Suspends the caller while awaitFrame runs on the state returned by holder.composeState().
 */
package app.ui

suspend fun SuspendStep3(holder: ContextHolder8) {
    holder.composeState().awaitFrame()
}
