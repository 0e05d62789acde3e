/*
 * Records slot and value pairs in insertion order in fixed-size arrays, then releases each slot
 * with its value in reverse order.
 */
package app.ui

class SlotWriter(val owner: CaptureTarget, size: Int) {

    var slotCount = 0
    val values = arrayOfNulls<Any?>(size)
    val slots = arrayOfNulls<Slot<Any?>>(size)

    @Suppress("UNCHECKED_CAST")
    fun setSlot(slot: Slot<*>, value: Any?) {
        values[slotCount] = value
        slots[slotCount++] = slot as Slot<Any?>
    }

    fun release(handle: CaptureTarget) {
        for (i in slots.indices.reversed()) {
            // The loop covers every array index, so every position must be filled before release
            // is called.
            val entry = slots[i]!!
            entry.releaseWith(handle, values[i])
        }
    }
}
