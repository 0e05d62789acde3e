/*
 * Base class for an event loop tied to one thread that subclasses supply. Its operations go
 * through one integer-coded dispatcher, and codes it does not handle go to the superclass. unpark
 * wakes the loop thread, and scheduleResumeAfterDelay passes a delayed continuation to
 * TimeoutScheduler.
 */
package app.ui

import java.util.concurrent.locks.LockSupport

internal abstract class ThreadEventLoop : DispatchedTask() {
    // Shared entry point for this class's members; other codes go to the superclass.
    private fun dispatchLocal(i: Int, vararg os: Any?): Any? {
        // The incoming code is reduced modulo a key-derived value before a case is chosen.
        val code = i % (0x866613cd.toInt() xor DispatchKey.key())
        when (code) {
            20 -> {
                val timeMillis = os[0] as Long
                val continuation = os[1] as DelayedTask2
                TimeoutScheduler.scheduleResumeAfterDelay(timeMillis, continuation)
            }
            21 -> {
                val thread = getThread()
                // Called from the loop's own thread, the thread is already running, so nothing is
                // unparked.
                if (Thread.currentThread() !== thread) {
                    val threadHooks = ThreadHooks.getThreadHooks()
                    // Installed thread hooks take priority, and LockSupport is used only when none
                    // are installed.
                    if (threadHooks !== null) {
                        threadHooks.unpark(thread)
                    } else {
                        LockSupport.unpark(thread)
                    }
                }
            }
            else -> return super.dispatchCall(code, *os)
        }
        return null
    }

    abstract fun getThread(): Thread

    open fun scheduleResumeAfterDelay(timeMillis: Long, continuation: DelayedTask2) {
        dispatchLocal(239168, timeMillis, continuation)
    }

    /**
     * The override sends superclass-originated calls through dispatchLocal too, so cases 20 and 21
     * are handled here first.
     */
    override fun dispatchCall(i: Int, vararg os: Any?): Any? = dispatchLocal(i, *os)

    // Wakes the loop's thread unless called from that thread itself.
    fun unpark() {
        dispatchLocal(219240)
    }
}
