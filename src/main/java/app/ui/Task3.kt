/*
 * Declares cancel, tracker, handler-removal and wake-scheduling calls, several reporting a Boolean
 * outcome.
 */
package app.ui

interface Task3 {
    fun isCanceled(text: String): Boolean
    fun cancel()
    fun setTracker(number: Int, text: String): Boolean

    fun proxyInfo(): ProxyInfo2
    fun removeHandler(ace: AcePrefix): Boolean
    fun scheduleWake(): Long
}
