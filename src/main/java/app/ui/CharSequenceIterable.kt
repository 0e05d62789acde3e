/*
 * Exposes a character sequence as strings iterated by LineIterator.
 */
package app.ui

@Marker4
internal class CharSequenceIterable(private val sequence: CharSequence) : ItemSequence<String> {
    override fun iterator(): Iterator<String> {
        return LineIterator(sequence)
    }
}
