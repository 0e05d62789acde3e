/*
 * Walks an IntervalChain from the node after head up to tail, without returning tail.
 */
package app.ui

public class LinkedIterator(
    @JvmField val list: IntervalChain
) : Iterator<IntervalEntry>, Marker12 {
    var current: IntervalNode = list.head.successor()

    public override fun hasNext(): Boolean {
        return current !== list.tail
    }

    /**
     * Advances before returning, so callers must check hasNext first; the node itself is returned
     * as the entry.
     */
    public override fun next(): IntervalEntry {
        val running = current
        current = running.nextNode()
        return running
    }
}
