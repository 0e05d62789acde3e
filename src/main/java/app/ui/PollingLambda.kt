/*
 * Suspends until the poller's next result, or its finish once finished.
 */
package app.ui

suspend fun pollLoop(poller: Poller) {
    if (!poller.isFinished) {
        Poller.awaitNext(poller)
    } else {
        Poller.awaitFinish(poller)
    }
}
