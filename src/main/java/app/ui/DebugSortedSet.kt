/*
 * Keeps Item3 values ordered by SortComparators.itemOrder(); with debugChecks on, an
 * ObjectIntTable also records each added item's rank so adds, lookups and removals can be
 * cross-checked, with mismatches reported rather than thrown.
 */
package app.ui

class DebugSortedSet(
    val debugChecks: Boolean
) {

    val items: CountingTreeSet<Item3> = CountingTreeSet<Item3>(SortComparators.itemOrder())
    /**
     * Stays null until scatterSet first reads it, which only the debugChecks branches do.
     */
    var scatter: ObjectIntTable<Item3>? = null

    /**
     * Takes the lowest item by itemOrder and removes it through removeItem, so the rank table
     * stays in step.
     */
    fun pollFirst(): Item3 {
        val v = this.items.first()
        removeItem(v)
        return v
    }

    override fun toString(): String = items.toString()

    private val scatterSet: ObjectIntTable<Item3>
        get() {
            if (scatter == null) {
                scatter = ObjectIntTables.create()
            }
            return scatter!!
        }

    fun removeItem(item: Item3): Boolean {
        if (!item.isValid()) {
            val key = (PcgRandom.nextSeed().toInt() xor 0xFFFFD539.toInt()).toShort()
            val step = (PcgRandom.nextSeed().toInt() xor 0xFFFFDA42.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var i = 0
            // Decode the message character by character
            while (cursor.hasMore()) {
                val code = cursor.nextChar()
                val shifter = CharShifter.forChar(code)
                codes[i] = shifter.fromOffset(shifter.toOffset(code) - ((i * step) xor key.toInt()))
                i++
            }
            ChatMessageWriter.report(String(codes, 0, i))
        }
        val removed = items.remove(item)
        if (debugChecks) {
            val scatter = scatterSet
            if (scatter.contains(item)) {
                val elem = scatter.get(item)
                scatter.remove(item)
                // A recorded rank must match item.rank() if removal succeeded; if the tree set
                // lacked the item, expected is Int.MAX_VALUE, so any recorded rank, say 5, is
                // reported.
                val expected = if (removed) item.rank() else Int.MAX_VALUE
                if (elem != expected) {
                    ChatMessageWriter.report(ChatMessageWriterKt.decodePrefixed("", (PcgRandom.nextSeed().toInt() xor 0xFFFFAF19.toInt()).toShort(), (PcgRandom.nextSeed().toInt() xor 0xFFFFA29E.toInt()).toShort()))
                }
            }
        }
        return removed
    }

    /**
     * Drains the set in order; the set is empty afterwards, and items the block adds are polled
     * too.
     */
    fun forEachItem(block: Function1<Item3, Unit>) {
        while (!isEmpty()) {
            val v = pollFirst()
            block(v)
        }
    }

    fun isNotEmpty(): Boolean = !isEmpty()

    fun containsItem(item: Item3): Boolean {
        val result = items.contains(item)
        if (debugChecks) {
            // Tree set and rank table must agree on membership; the tree set's answer is returned
            // either way.
            if ((result == scatterSet.contains(item)).not()) {
                ChatMessageWriter.report(StringDecoder.decode("", (PcgRandom.nextSeed().toInt() xor 0xFFFFA36C.toInt()).toShort()))
            }
        }
        return result
    }

    fun isEmpty(): Boolean = items.isEmpty()

    fun addItem(item: Item3) {
        if (!item.isValid()) {
            ChatMessageWriter.report(TextCodec.decode("", (SeedGenerator2.nextSeed().toInt() xor 0x798C).toShort(), (SeedGenerator2.nextSeed().toInt() xor 0x4042).toShort()))
        }
        if (debugChecks) {
            val scatter = scatterSet
            // Int.MAX_VALUE means no recorded rank, so the first add stores item.rank(); re-adding
            // with recorded 3 but current rank 4 is reported and 3 is kept.
            val expected = scatter.getOr(item, Int.MAX_VALUE)
            if (expected == Int.MAX_VALUE) {
                scatter.put(item, item.rank())
            } else if (expected != item.rank()) {
                ChatMessageWriter.report(ZipEntryVerifier.decodeMessage("", (SeedGenerator2.nextSeed().toInt() xor 0x61B1).toShort()))
            }
        }
        items.add(item)
    }
}
