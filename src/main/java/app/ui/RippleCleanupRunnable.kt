/*
 * Under the holder's lock, clears the current state's listener and marks it inactive, but only
 * while that listener still equals the one given to this runnable.
 */
package app.ui

internal class RippleCleanupRunnable(@JvmField val holder: StateHolder, @JvmField val listener: CompositionListener2) : FrameCallback {
    override fun run() {
        val holderLock = StateHolder.lockOf(holder)
        var holder = holder
        var listener = listener
        synchronized(holderLock) {
            // If another listener has been set since then, nothing is changed.
            if (Objects2.equals(holder.current().listener, listener)) {
                holder.current().setListener(null)
                holder.current().setActive(false)
            }
            val cleanup = UnitValue.INSTANCE
        }
    }
}
