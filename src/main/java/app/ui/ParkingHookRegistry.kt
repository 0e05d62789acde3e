/*
 * A process-wide holder for optional parking hooks. Each timing and parking call goes to the
 * installed hooks. When none are installed, nanoTime, currentMillis, parkNanos and unpark fall
 * back to System and LockSupport, while the spin, yield and release calls do nothing.
 */
package app.ui

import java.util.concurrent.locks.LockSupport

internal object ParkingHookRegistry {
    /**
     * Null until install or replace is called; both simply overwrite it.
     */
    private var hooks: app.ui.ParkingHooks? = null

    fun current(): app.ui.ParkingHooks? = hooks

    fun install(hooks: app.ui.ParkingHooks) {
        this.hooks = hooks
    }

    fun spin() {
        hooks?.spin()
    }

    /**
     * Without hooks, the task is returned unchanged.
     */
    fun wrap(task: Runnable): Runnable = hooks?.wrap(task) ?: task

    fun yieldNow() {
        (hooks?.yieldThread())
    }

    fun replace(hooks: app.ui.ParkingHooks) {
        this.hooks = hooks
    }

    fun nanoTime(): Long = hooks?.nanoTime() ?: System.nanoTime()

    fun release() {
        hooks?.release()
    }

    fun parkNanos(blocker: Any, nanos: Long) {
        hooks?.parkNanos(blocker, nanos) ?: LockSupport.parkNanos(blocker, nanos)
    }

    fun spinOnce() {
        hooks?.onSpinWait()
    }

    fun currentMillis(): Long = hooks?.currentTimeMillis() ?: System.currentTimeMillis()

    fun unpark(thread: Thread) {
        hooks?.unpark(thread) ?: LockSupport.unpark(thread)
    }
}
