/*
 * Declares the callbacks a container exposes for event slots, native requests and start and stop,
 * plus a generic code-based dispatch entry.
 */
package app.ui

interface ContainerCallbacks {
    fun addObserver(slot: EventSlot)

    fun handleRequest(event: NativeRequest)

    fun clearRequests()

    fun attachSlot(slot: EventSlot)

    fun onStart()

    fun onStop()

    fun detachSlot(slot: EventSlot)

    fun removeObserver(slot: EventSlot)

    fun dispatch(code: Int, vararg args: Any?): Any?

    fun reset()

    fun isAttached(event: EventSlot): Boolean

    fun isReady(event: EventSlot): Boolean
}
