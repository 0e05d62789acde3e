/*
 * Suspends on the ticker's awaitRetry with both arguments set to zero and returns whatever that
 * call produces.
 */
package app.ui

private suspend fun retryContinuation3(`data`: Ticker): Any? {
    return `data`.awaitRetry(0L, 0L)
}
