/*
 * Walks the builder's open-addressed map and calls hasActiveItem on each occupied slot's
 * TransitionTracker, stopping at the first one that reports true; it returns nothing either way.
 * Each metadata Long packs one flag byte per slot.
 */
package app.ui

internal class FocusCleanupAction(private val builder: Builder3) : ValueProducer<Unit> {
    override fun invoke() {
        val map = builder.map
        val keys = map.keys
        val values = map.values
        val metadata = map.metadata
        val n = metadata.size - 2
        if (n >= 0) {
            var i = 0
            while (true) {
                var isrcFlags = metadata[i]
                // Skip metadata groups that hold no occupied slot.
                if ((isrcFlags.inv() shl 7 and isrcFlags and -9187201950435737472L) != -9187201950435737472L) {
                    // Groups before the last scan 8 slots and the last group, where i equals n,
                    // scans 7. For example, with metadata.size 3, n is 1, so i = 0 gives 8 and i =
                    // 1 gives 7.
                    val slotCount = 8 - ((i - n).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        // A low byte under 128 (top bit clear) marks an occupied slot; the shift
                        // below brings the next slot's byte down.
                        if ((isrcFlags and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            if ((values[index] as TransitionTracker).hasActiveItem()) {
                                return
                            }
                        }
                        isrcFlags = isrcFlags shr 8
                    }
                    // A short scan only happens on the last group, so the walk ends there.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (i == n) {
                    return
                }
                i++
            }
        }
    }
}
