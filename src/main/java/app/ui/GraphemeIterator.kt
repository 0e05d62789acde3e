/*
 * Finds user-perceived character boundaries in a sequence by delegating following and preceding
 * lookups to a character BreakIterator, which is given the sequence's text as a string once at
 * construction.
 */
package app.ui

import java.text.BreakIterator

@Marker4
internal class GraphemeIterator(private val sequence: CharSequence): IndexSearchBase() {
    private val iterator = BreakIterator.getCharacterInstance().also {
        it.setText(sequence.toString())
    }
    override fun following(offset: Int): Int = iterator.following(offset)
    override fun preceding(offset: Int): Int = iterator.preceding(offset)

    companion object {
        const val SIZE = 8
    }
}
