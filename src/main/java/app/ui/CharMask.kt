/*
 * Masks text by repeating one mask character once per character of the input, so the output length
 * matches the input length; equality and hashing depend only on that character.
 */
package app.ui

internal class CharMask(val char: Char = '•') : IconFactory17 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CharMask) return false
        return char == other.char
    }

    override fun hashCode(): Int = char.hashCode()

    override fun createFactory(manager: AnnotatedString): ScopedKey {
        // With the default mask, "abc" becomes "•••".
        return ScopedKey(AnnotatedString(char.toString().repeat(manager.text.length)), IntMapper2.default)
    }
}
