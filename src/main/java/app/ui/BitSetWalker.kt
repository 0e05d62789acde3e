package app.ui

/**
 * Yields an entry for every occupied slot of the owner's hash table,
 * recording the slot index in [sink] before each entry is yielded.
 */
internal class BitSetWalker(
    private val owner: EntrySetView3,
    private val sink: EntryIterator7,
) : suspend (CoroutineScope2) -> Unit {

    override suspend fun invoke(scope: CoroutineScope2) {
        val metadata = owner.map.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) return
        var i = 0
        while (true) {
            var slot = metadata[i]
            // Skip groups of eight control bytes in which no slot is occupied (mask is 0x8080808080808080).
            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if ((slot and 0xFFL) < 128L) {
                        sink.current = (i shl 3) + j
                        scope.yieldValue(
                            ArrayMapEntry<Any?, Any?>(owner.map.keys, owner.map.values, sink.current),
                        )
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) return
            }
            if (i == lastIndex) return
            i++
        }
    }
}
