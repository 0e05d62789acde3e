/*
 * Runnable base holding a mutable timestamp (default 0) and isInsideRunnable flag.
 */
package app.ui

internal abstract class DelayedRunnable3(
    internal var timestamp: Long = 0L,
    internal var isInsideRunnable: Boolean = false
) : Runnable
