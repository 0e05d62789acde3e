/*
 * Suspends while context scrolls to its last line, index lineCount() - 1. With zero lines the
 * index passed is -1.
 */
package app.ui

internal suspend fun scrollSyncContinuation(context: ScrollTarget) {
    context.scroll(context.lineCount() - 1)
}
