/*
 * Adds pendingItem through Builder3.of(drawPath) only when activeItems is empty; otherwise it does
 * nothing.
 */
package app.ui

suspend fun TransitionTracker.processTracker(): Unit {
    if (activeItems.isEmpty()) {
        Builder3.of(drawPath).add(pendingItem)
    }
}
