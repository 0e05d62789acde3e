package app.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot

/**
 * Single-slot conflation buffer in front of a [BoundedTwoListBuffer].
 *
 * Each submitted item is merged into the current slot. When the merge fails,
 * the current item is moved into [boundedtwo] and the new item takes the slot.
 */
class StateBuffer(
    initial: MrzData? = null,
    private val boundedtwo: BoundedTwoListBuffer<MrzData> = BoundedTwoListBuffer(capacity = 100),
) {

    /** Current slot, held in snapshot state. */
    private val state = mutableStateOf(initial)

    /** `true` if [boundedtwo] is full or the slot holds an item. */
    fun hasPending(): Boolean = boundedtwo.isFull || state.value != null

    /**
     * Stores [item] in the empty slot, or merges it into the current one.
     * If the two items cannot be merged, the current item is flushed to
     * [boundedtwo] first and [item] takes the slot.
     */
    fun submit(item: MrzData) {
        val current = Snapshot.withoutReadObservation { state.value }
        if (current == null) {
            state.value = item
            return
        }
        val merged = current.merge(item)
        if (merged != null) {
            state.value = merged
        } else {
            flushPending()
            state.value = item
        }
    }

    /** Flushes the slot and hands the buffered items to [event] if anything is pending. */
    fun dispatchEvent(event: Signal) {
        if (!hasPending()) return
        flushPending()
        TextEditHelper.dispatch(event, boundedtwo.drainFirstList())
    }

    /** Hands the second list of [boundedtwo] to [event], only while the buffer is idle. */
    fun dispatchPending(event: Signal) {
        if (!isIdle) return
        TextEditHelper.dispatchOnly(event, boundedtwo.drainSecondList())
    }

    /** Clears the slot and [boundedtwo]. */
    fun clear() {
        state.value = null
        boundedtwo.clear()
    }

    /** `true` if [boundedtwo] is empty and the slot holds no item. */
    val isIdle: Boolean get() = boundedtwo.isEmpty && state.value == null

    private fun flushPending() {
        Snapshot.withoutReadObservation { state.value }?.let { boundedtwo.addLast(it) }
        state.value = null
    }

    companion object
}
