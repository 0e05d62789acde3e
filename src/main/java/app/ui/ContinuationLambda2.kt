/*
 * Runs the suspend block with a ScrollToHandler built from offsetter and owner.
 */
package app.ui

internal suspend fun ContinuationLambda2(
    owner: Any,
    offsetter: Offsetter,
    block: suspend (ScrollToHandler) -> Unit,
) {
    block(ScrollToHandler(offsetter, owner))
}
