/*
 * Holding the state's lock, takes one entry and dispatches the task to it, or does nothing when no
 * entry is returned.
 */
package app.ui

class LockedTask(private val state: SubscriberState, private val task: Task) : FrameCallback {
    override fun run() {
        synchronized(state.getLock()) {
            state.takeEntry()?.dispatch(task)
        }
    }
}
