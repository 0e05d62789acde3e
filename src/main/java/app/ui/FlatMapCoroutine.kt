/*
 * Yields the keys of a map's slots whose control byte is below 128, scanning control words eight
 * byte slots at a time and skipping any word whose mask equals HIGH_BITS.
 */
package app.ui

private const val HIGH_BITS = -9187201950435737472L

internal suspend fun AbstractYielder.flatMapCoroutine(source: FlatMapSource) {
    val map = FlatMapSource.toMap(source)

    val ks = map.keys
    val ctrl = map.controls

    val lastBaseIndex = ctrl.size - 2
    // Fewer than two control words yields nothing.
    if (lastBaseIndex < 0) return

    var offset = 0

    while (true) {
        val slot = ctrl[offset]
        val inverted = (slot.inv() shl 7)
        val specialMask = inverted and slot and HIGH_BITS

        if (specialMask != HIGH_BITS) {
            // Span is 8 before lastBaseIndex and 7 on it; with lastBaseIndex 2, offset 0 gives 8
            // and offset 2 gives 7.
            val span = 8 - ((offset - lastBaseIndex).inv() ushr 31)
            var local = slot
            var slotIndex = 0

            while (slotIndex < span) {
                if ((local and 0xFFL) < 128L) {
                    val keyIndex = (offset shl 3) + slotIndex
                    yield(ks[keyIndex])
                }
                local = local shr 8
                slotIndex++
            }

            if (span != 8) return
        }

        if (offset == lastBaseIndex) return
        offset++
    }
}
