/*
 * Suspends the caller until the wrapped compose state's await call completes.
 */
package app.ui

class SuspendingCollector2(val composeState: ComposeState) {
  suspend fun run() {
    composeState.await()
  }
}
