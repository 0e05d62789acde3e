/*
 * Suspends the caller while it awaits the given source's signal.
 */
package app.ui

suspend fun runInContext(signalSource: SignalSource) : Unit {
    signalSource.awaitSignal()
}
