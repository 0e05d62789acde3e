/*
 * Finds the span of a word next to an offset by walking a locale-aware BreakIterator and keeping
 * only boundaries that fall between a letter or digit and a non-word character or text edge.
 * following searches forward, preceding backward, and both return null when no qualifying word
 * exists.
 */
package app.ui

import java.text.BreakIterator
import java.util.Locale

class WordBoundaryFinder(locale: Locale) : LabeledPair() {
    private lateinit var wordIterator: BreakIterator

    init {
        initWordIterator(locale)
    }

    private fun initWordIterator(locale: Locale) {
        wordIterator = BreakIterator.getWordInstance(locale)
    }

    private fun isLetterOrDigitAt(offset: Int): Boolean {
        if (offset < 0 || offset >= this.text.length) {
            return false
        }
        return Character.isLetterOrDigit(this.text.codePointAt(offset))
    }

    private fun isWordEnd(offset: Int): Boolean {
        return offset > 0 && isLetterOrDigitAt(offset - 1) && (offset == this.text.length || !isLetterOrDigitAt(offset))
    }

    private fun isWordStart(offset: Int): Boolean {
        return isLetterOrDigitAt(offset) && (offset == 0 || !isLetterOrDigitAt(offset - 1))
    }

    override fun following(offset: Int): IntArray? {
        if (this.text.length <= 0 || offset >= this.text.length) {
            return null
        }
        var offset2 = offset
        if (offset < 0) {
            offset2 = 0
        }
        // Skip forward until the offset sits on a word character
        while (!isLetterOrDigitAt(offset2) && !isWordStart(offset2)) {
            offset2 = wordIterator.following(offset2)
            if (offset2 == -1)
                return null
        }
        // In "hi, yo" from offset 2 the loop steps to 3 then 4, and the next boundary 6 is a word
        // end, giving spanOf(4, 6).
        val nextWordEnd = wordIterator.following(offset2)
        if (nextWordEnd != -1 && isWordEnd(nextWordEnd)) {
            return spanOf(offset2, nextWordEnd)
        }
        return null
    }

    /**
     * Both copies of the text must change together, since the helpers read this.text while
     * boundaries come from the iterator.
     */
    public override fun setText(string: String?) {
        super.setText(string)
        wordIterator.setText(string)
    }

    override fun preceding(offset: Int): IntArray? {
        val length = this.text.length
        if (length <= 0 || offset <= 0) {
            return null
        }
        var offset2 = offset
        if (offset > length) {
            offset2 = length
        }
        var offset3 = offset2
        // From offset 4 in "hi, yo" this steps back to 2, then boundary 0 is a word start, giving
        // spanOf(0, 2).
        while (offset3 > 0 && !isLetterOrDigitAt(offset3 - 1) && !isWordEnd(offset3)) {
            if (wordIterator.preceding(offset3).also { offset3 = it } == -1)
                return null;
        }
        val wordStart = wordIterator.preceding(offset3)
        return if (wordStart != -1 && isWordStart(wordStart)) spanOf(wordStart, offset3) else null
    }

    companion object {
        private var instance: WordBoundaryFinder? = null
    }
}
