/*
 * Pairs each ChunkEntry with a value extracted at its anchor's position in the holder's data.
 * collect first drops entries whose anchors the holder no longer owns and sorts the rest with
 * EntryComparator. It then walks one PageCursor through them in that order. For each entry, scanTo
 * and expectAt bring the cursor to the entry's parent before extraction.
 */
package app.ui

/**
 * Maps entries whose anchors belong to [holder] to the values read at their positions.
 */
class TokenScanner(private val holder: StateHolderBase) {

    fun stateHolder(): StateHolderBase = holder

    fun collect(context: EntryContext<*>, entries: ItemList<ChunkEntry>): EntryMap<ChunkEntry, TokenScanner> {
        var source = entries
        val content = entries.content
        val count = entries.size
        // The first entry whose anchor is not owned triggers one full filtering pass over all
        // entries. If every anchor is owned, the original list is sorted as is.
        for (i in 0 until count) {
            val entry = content[i] as ChunkEntry
            if (!holder.ownsAnchor(entry.anchor())) {
                // Keep only the entries whose anchors still belong to the holder.
                val kept = MutableItemList<ChunkEntry>()
                val all = entries.content
                val total = entries.size
                for (j in 0 until total) {
                    val candidate = all[j] as ChunkEntry
                    if (holder.ownsAnchor(candidate.anchor())) {
                        kept.add(candidate)
                    }
                }
                source = kept
                break
            }
        }
        val sorted = ItemLists.sortedWith(source, EntryComparator(this))
        // An empty list after filtering returns an empty map without opening a cursor.
        if (sorted.isEmpty()) {
            return EntryMaps.empty()
        }
        val result = EntryMaps.mutable<ChunkEntry, TokenScanner>()
        val cursor = holder.openCursor()
        try {
            val items = sorted.content
            val size = sorted.size
            for (i in 0 until size) {
                val entry = items[i] as ChunkEntry
                // Finds the anchor index and its parent, moves the cursor onto the parent, then
                // skips by the gap between the index and the cursor's current position, so
                // extraction reads at the anchor.
                val index = cursor.indexOf(entry.anchor())
                val parent = cursor.parentOf(index)
                scanTo(cursor, parent)
                expectAt(cursor, parent)
                cursor.skip(index - cursor.peekC())
                result.put(entry, Logger2.extract(entry.payload(), entry, cursor, context))
            }
            // Moves the cursor past all remaining A/B positions before it is closed.
            scanTo(cursor, Int.MAX_VALUE)
        } catch (e: Throwable) {
            // On any failure the cursor is closed with false and the error is rethrown; only a
            // completed walk closes it with true.
            cursor.close(false)
            throw e
        }
        cursor.close(true)
        return result
    }

    companion object {
        @JvmStatic
        fun scanTo(cursor: PageCursor, anchorX: Int) {
            // Advances A and B together while A is non-negative and B has not passed anchorX.
            while (cursor.peekA() >= 0 && cursor.peekB() <= anchorX) {
                cursor.advanceA()
                cursor.advanceB()
            }
        }

        @JvmStatic
        fun expectAt(cursor: PageCursor, x: Int) {
            scanTo(cursor, x)
            // Moves toward x, skipping a whole nested group when x is below
            // Logger2.depthOf(cursor) and otherwise moving to the next item; stops at x or at the
            // end.
            while (cursor.peekC() != x && !cursor.atEnd()) {
                if (x < Logger2.depthOf(cursor)) {
                    cursor.skipNested()
                } else {
                    cursor.advanceNext()
                }
            }
            // Reaching the end without landing on x reports a failure through Logger2.fail.
            if (cursor.peekC() != x) {
                Logger2.fail(StringDecoder3.decode("", (ByteCodec.next() xor 0xFFFF9869.toInt()).toShort(), (ByteCodec.next() xor 0xFFFFB52D.toInt()).toShort()))
            }
            cursor.skipNested()
        }
    }
}
