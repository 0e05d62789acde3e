/*
 * Callback that removes one listener from a ListenerHolder and ignores the Throwable it receives.
 */
package app.ui

class ListenerRemover3(
    private val task: ListenerHolder,
    private val listener: Delegate<Unit>,
) : LuDecomposition<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(exception: Throwable?) {
        // Holding task.lock serializes this removal with other code that locks the same object.
        synchronized(task.lock) {
            task.listeners.remove(listener)
        }
    }
}
