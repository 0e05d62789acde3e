/*
 * Runs a block while holding the given lock's monitor and returns the block's result.
 */
package app.ui

import app.ui.MonitorLock

internal inline fun <T> runLocked(
    lock: MonitorLock,
    block: () -> T,
): T = synchronized(lock) { block() }
