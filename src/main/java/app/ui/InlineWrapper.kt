/*
 * Runs block while holding lock, through Monitors.runLocked, and returns its result.
 */
package app.ui

@Deprecated(level = DeprecationLevel.HIDDEN, message = "not expected to be referenced directly as the old version had to be inlined")
internal fun <R> runSynchronized(lock: Any, block: () -> R): R = Monitors.runLocked(lock, block)
