/*
 * Adapts a subclass's nextChar to the Java Iterator<Char> contract; next and nextCharacter both
 * delegate to it.
 */
package app.ui

import java.util.Iterator

abstract class CharIterator : Iterator<Char>, Marker12 {
     override fun next(): Char = nextChar()
    abstract fun nextChar(): Char
    override fun remove() { throw UnsupportedOperationException(ZipEntryVerifier.buildMessage("", (RandomSource2.value() xor 22754).toShort())) }

    fun nextCharacter(): Char? {
        return nextChar()
    }
}
