/*
 * Suspending extension that calls runner on its BitFlags receiver, then returns.
 */
package app.ui

suspend fun BitFlags.suspendRunner2(scope: CoroutineScope3) {
    runner()
}
