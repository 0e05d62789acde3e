/*
 * Suspends for 1500 ms, then calls refresh on what ensureReady returns.
 */
package app.ui

import kotlinx.coroutines.delay

internal suspend fun StateHolder11.delayedRefresh(): Unit {
  delay(1500L)
  ensureReady().refresh()
}
