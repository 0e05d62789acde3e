/*
 * Returns the shared current WordBoundaryFinder, creating one for the given locale only if none is
 * set yet.
 */
package app.ui

import java.util.Locale

class FormatterHolder {

    fun getWordIterator(locale: Locale): WordBoundaryFinder {
        if (WordBoundaryFinder.current() == null) {
            WordBoundaryFinder.setCurrent(WordBoundaryFinder(locale, null))
        }
        val finder = WordBoundaryFinder.current()
        // Throws if current() still returns null at this point.
        Objects2.requireNonNull(finder, Strings2.decode("", (Seeds.seed1() xor 0xfffff817.toInt()).toShort()))
        return finder!!
    }
}
