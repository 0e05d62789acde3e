/*
 * Suspends by delegating to awaitNext on the receiving ValueSource2.
 */
package app.ui

internal suspend fun ValueSource2.runSuspendAction() {
    awaitNext()
}
