/*
 * synchronizedRun runs block while holding lock's monitor, and newIfNull returns lock or a fresh
 * Any.
 */
package app.ui

internal inline fun noop() {}

@Suppress("SpellCheckingInspection")
internal inline fun <R> synchronizedRun(
    lock: Any,
    block: () -> R
): R =
    synchronized(lock, block)

internal fun newIfNull(lock: Any? = null) = lock ?: Any()
