/*
 * Contract for a lockable controller with busy, active and ready state, a count, an optional
 * StartupDialogQueue and selector-based dispatch.
 */
package app.ui

interface Controller2 {
    fun dispatchVararg(selector: Int, vararg args: Any?): Any?
    fun lock()
    fun setBusy(isActive: Boolean)
    fun getCount(): Int
    fun isActive(): Boolean
    fun isReady(): Boolean
    fun restart()
    fun getQueue(): StartupDialogQueue?
    fun unlock()
    fun clearListeners()
    fun reset()
}
