/*
 * Holds one block of channel slots, each pairing an element with a state object, both in one
 * atomic array. Element reads and writes are plain stores, while state changes can use get-and-set
 * or compare-and-set. When a waiter in a slot is cancelled, onSlotCleaned marks the slot
 * interrupted, clears the element and frees the slot. For a sender it also passes the lost element
 * to the channel's undelivered-element handler.
 */
package app.ui

import java.util.concurrent.atomic.AtomicReferenceArray

internal class ChannelSegment<E>(id: Long, prev: ChannelSegment<E>?, private val _channel: ChannelImpl<E>?, pointers: Int) :
    SegmentBase<ChannelSegment<E>>(id, prev, pointers) {

    // Each slot takes two cells: the element at index * 2 and its state at index * 2 + 1.
    private val data = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)

    /**
     * Every segment reports SEGMENT_SIZE slots, matching the array, which holds twice that many
     * cells.
     */
    override val numberOfSlots: Int get() = SEGMENT_SIZE

    /**
     * Throws NullPointerException if the segment was built with a null channel.
     */
    val channel: ChannelImpl<E> get() = _channel!!

    @Suppress("UNCHECKED_CAST")
    fun getElement(index: Int): E = data[index * 2] as E

    private fun setElement(index: Int, value: Any?) { data[index * 2] = value }

    fun storeElement(index: Int, element: E) { setElement(index, element) }

    /**
     * Reads the element and then clears its cell, so each stored element can be retrieved only
     * once.
     */
    fun retrieveElement(index: Int): E = getElement(index).also { cleanElement(index) }

    fun cleanElement(index: Int) { setElement(index, null) }

    fun getState(index: Int): Any? = data[index * 2 + 1]

    fun setState(index: Int, value: Any?) { data[index * 2 + 1] = value }

    fun getAndSetState(index: Int, value: Any?): Any? = data.getAndSet(index * 2 + 1, value)

    fun casState(index: Int, from: Any?, to: Any?): Boolean =
        data.compareAndSet(index * 2 + 1, from, to)

    /**
     * For a receiver, the global slot number is id * SEGMENT_SIZE + index; slot 5 in segment 2 is
     * 2 * SEGMENT_SIZE + 5.
     */
    fun onCancelledRequest(index: Int, receiver: Boolean) {
        if (receiver) {
            channel.waitExpandBufferCompletion(id * SEGMENT_SIZE + index)
        }
        onSlotFreed()
    }

    /**
     * Cancelled senders arrive with index shifted by SEGMENT_SIZE, so SEGMENT_SIZE + 3 means
     * sender slot 3.
     */
    override fun onSlotCleaned(index: Int, cause: Throwable?, context: KeyedContext) {
        // Indices at or above SEGMENT_SIZE denote a cancelled sender.
        val isSender = index >= SEGMENT_SIZE
        val slot = if (isSender) index - SEGMENT_SIZE else index
        // Read before the loop so the element is still at hand for the handler after cleanElement
        // clears it.
        val element = getElement(slot)
        // Retries when the CAS loses to a concurrent state change, re-reading the state each pass.
        while (true) {
            val state = getState(slot)
            when {
                state is Waiter || state is WaiterEB -> {
                    val update = if (isSender) INTERRUPTED_SEND else INTERRUPTED_RCV
                    if (casState(slot, state, update)) {
                        cleanElement(slot)
                        // Passes true when this was a receiver, the only case that waits for
                        // buffer expansion before freeing the slot.
                        onCancelledRequest(slot, !isSender)
                        if (isSender) {
                            val onUndelivered = channel.onUndeliveredElement
                            if (onUndelivered != null) {
                                callUndeliveredElement(onUndelivered, element, context)
                            }
                        }
                        return
                    }
                }
                // The slot was already marked interrupted, so only the element cleanup and sender
                // notification are left.
                state === INTERRUPTED_SEND || state === INTERRUPTED_RCV -> {
                    cleanElement(slot)
                    if (isSender) {
                        val onUndelivered = channel.onUndeliveredElement
                        if (onUndelivered != null) {
                            callUndeliveredElement(onUndelivered, element, context)
                        }
                    }
                    return
                }
                // Another party is resuming this slot, so it spins until the state settles.
                state === RESUMING_BY_EB || state === RESUMING_BY_RCV -> continue
                // In these states there is no cancelled waiter left to clean up.
                state === DONE_RCV || state === BUFFERED || state === CHANNEL_CLOSED -> return
                else -> throw IllegalStateException("" + state)
            }
        }
    }
}
