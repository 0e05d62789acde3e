/*
 * Mutable iterator over a sequence whose elements come from a ChunkCollector that is given this
 * iterator.
 */
package app.ui

class RemovableIterator(
    private val sequence: MutableSequence
) : MutableIterator<Any?> {
    val iterator: Iterator<Any?> = Sequences.iterator(ChunkCollector(sequence, this, null))
    var chunkIndex = -1

    override fun hasNext() = iterator.hasNext()

    override fun next(): Any? {
        return iterator.next()
    }

    override fun remove() {
        // A value of -1 means there is nothing to remove; resetting it after a removal makes a
        // repeated remove a no-op.
        if (chunkIndex != -1) {
            sequence.items.removeAt(chunkIndex)
            chunkIndex = -1
        }
    }

}
