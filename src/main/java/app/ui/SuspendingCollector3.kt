/*
 * Suspends by handing controller and block to ComposeHelpers.runFlow and never returns normally.
 */
package app.ui

internal suspend fun SuspendingCollector3(
    controller: PageController,
    block: suspend (PageScope) -> Nothing,
): Nothing {
    ComposeHelpers.runFlow(controller, block)
}
