/*
 * Exposes a hash-based delegate as a MutableCollection: most calls forward directly, while addAll
 * and removeIf always throw UnsupportedOperationException. The internal helpers read the
 * delegate's arrays themselves: forEachEntry follows the link words from the head slot, and
 * retainIf and removeMatching scan the metadata words, where each Long packs eight slot bytes and
 * a byte below 128 marks an occupied slot whose element sits at the same index.
 */
package app.ui

import java.util.function.Predicate

class WrappedObjectSet(internal val delegate: MutableCollectionDelegate<Any?> = ValueProducer.create()) : MutableCollection<Any?>, Marker12 {

    override val size: Int
        get() = sizeOf()

    override fun isEmpty(): Boolean = delegate.isEmptyAll()

    override fun add(element: Any?): Boolean = addElement(element)

    override operator fun contains(element: Any?): Boolean = delegate.containsKey(element)

    /**
     * True for an empty argument; returns false at the first element the delegate lacks.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (element in elements) {
            if (!delegate.containsKey(element)) return false
        }
        return true
    }

    override fun clear() = delegate.clearAll()

    override fun iterator(): MutableIterator<Any?> = delegate.keysList().iterator()

    override fun remove(element: Any?): Boolean = delegate.removeKey(element)

    /**
     * Always throws, so bulk additions must go through add one element at a time.
     */
    override fun addAll(elements: Collection<Any?>): Boolean = throw UnsupportedOperationException(Constants.decodeString("", (SlotStore.slot1() xor 0x76b).toShort()))

    override fun retainAll(elements: Collection<Any?>): Boolean = delegate.retainKeys(elements)

    override fun removeAll(elements: Collection<Any?>): Boolean = delegate.removeKeys(elements)

    override fun removeIf(filter: Predicate<in Any?>): Boolean {
        val seed = (Flags.slot1() xor 0xffffa61e.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            codes[i] = codec.encode(seed + seed + i + codec.decode(code))
            i++
        }
        throw UnsupportedOperationException(String(codes, 0, i))
    }

    internal fun forEachEntry(action: (Any?) -> Unit) {
        val set = delegate
        val elements = set.elements
        val links = set.links
        // follow the insertion-order links starting at the head slot
        var index = set.head
        while (index != Int.MAX_VALUE) {
            // The next index is bits 31–61 of the link word, read before the action runs: a word
            // of 5L shl 31 yields 5, and Int.MAX_VALUE ends the walk.
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            action(elements[index])
            index = next
        }
    }

    internal fun addElement(element: Any?): Boolean = delegate.addValue(element)

    internal inline fun retainIf(predicate: (Any?) -> Boolean): Boolean {
        val s = delegate
        val elements = s.elements
        val previousSize = s.count()
        val metadata = s.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // a group holds at least one occupied slot
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Yields 8 for every word before the last and 7 for the last: with i ==
                    // lastIndex, (0).inv() is -1 and ushr 31 gives 1.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            // Slot index from group and byte: group i=2 with byte j=3 gives 19.
                            val index = (i shl 3) + j
                            if (!predicate(elements[index])) {
                                s.removeSlot(index)
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) break
                }
                if (i == lastIndex) break
                i++
            }
        }
	    // True only when at least one slot was removed, judged by comparing counts before and
	    // after.
	    return previousSize != s.count()
    }

    internal inline fun removeMatching(predicate: (Any?) -> Boolean): Boolean {
        val s = delegate
        val previousSize = s.count()
        val elements = s.elements
        val metadata = s.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // a group holds at least one occupied slot
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            // Same scan as retainIf with the test inverted: matching elements are
                            // removed.
                            if (predicate(elements[index])) {
                                s.removeSlot(index)
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) break
                }
                if (i == lastIndex) break
                i++
            }
        }
        return  previousSize != s.count()
    }

    internal fun sizeOf(): Int = delegate.count()

    internal fun removeAt(index: Int) {
        delegate.removeAt(index)
    }
}
