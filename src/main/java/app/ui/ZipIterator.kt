/*
 * Walks two sequences in step, combining paired elements through the sequence's transform and
 * stopping when either runs out.
 */
package app.ui

internal class ZipIterator(private val sequence: ZipSequence) : Iterator<Any?> {
    val firstIterator = sequence.first.iterator()
    val secondIterator = sequence.second.iterator()

    override fun hasNext(): Boolean {
        return firstIterator.hasNext() && secondIterator.hasNext()
    }

    override fun next(): Any? {
        return sequence.transform(firstIterator.next(), secondIterator.next())
    }
}
