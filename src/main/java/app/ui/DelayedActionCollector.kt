/*
 * run suspends on the target's timer for delayMillis, passing true to waitFor.
 */
package app.ui

class DelayedActionCollector(
    private val target: Any3,
    private val delayMillis: Long,
) {
    suspend fun run() {
        target.timer.waitFor(delayMillis, true)
    }
}
