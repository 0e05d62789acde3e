package app.ui

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock

/**
 * Keeps the layout-change callbacks per activity and starts or stops the shared
 * source as the first callback of an activity is added or the last one removed.
 */
class LayoutComponentImpl(
    var callbacks: ScrollableStateCallbacks?
) : LayoutChangeRegistry {

    val listeners = CopyOnWriteArrayList<ActivityListener>()

    init {
        callbacks?.addCallback(ActivityCallback2(this))
    }

    override fun registerLayoutChangeCallback(
        activity: Activity,
        executor: Executor,
        callback: Callback2<LayoutChangeInfo>
    ) {
        LOCK.lock()
        try {
            val shared = callbacks ?: run {
                callback.accept(LayoutChangeInfo(EmptyGroups.empty()))
                return
            }

            val hasExistingCallback = hasListenerFor(activity)
            val listener = ActivityListener(activity, executor, callback)
            listeners.add(listener)

            if (hasExistingCallback) {
                // The activity is already tracked: replay its last known info to the new listener.
                val lastKnown = listeners.firstOrNull { Objects2.equal(activity, it.activity()) }?.lastInfo()
                if (lastKnown != null) {
                    listener.deliver(lastKnown)
                }
            } else {
                shared.onActivityStarted(activity)
            }
        } finally {
            LOCK.unlock()
        }
    }

    private fun hasListenerFor(activity: Activity): Boolean {
        if (listeners.isEmpty()) return false
        return listeners.any { Objects2.equal(it.activity(), activity) }
    }

    override fun unregisterLayoutChangeCallback(callback: Callback2<LayoutChangeInfo>) {
        synchronized(LOCK) {
            if (callbacks == null) return

            val removedListeners = listeners.filterTo(mutableListOf()) { it.callback() === callback }
            listeners.removeAll(removedListeners)
            removedListeners.forEach { notifyCallbacks(it.activity()) }
        }
    }

    // Stops the shared source for the activity once no listener refers to it anymore.
    private fun notifyCallbacks(activity: Activity) {
        if (listeners == null || listeners.isEmpty() || !listeners.any { Objects2.equal(it.activity(), activity) }) {
            val shared = callbacks ?: return
            shared.onActivityStopped(activity)
        }
    }

    companion object {
        @Volatile
        var instance: LayoutComponentImpl? = null
        val LOCK: ReentrantLock = ReentrantLock()
        const val DEBUG = false
        val TAG: String = StringCrypt.decodeLegacy("", (RegistrySeedSource.seed() xor 0xffffd259.toInt()).toShort())

        @JvmStatic
        fun noop() {
        }
    }
}
