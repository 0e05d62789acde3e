/*
 * Wraps a string so that equality, hashing and toString depend only on text.
 */
package app.ui

data class Token(val text: String) {

    override fun equals(other: Any?): Boolean =
        this === other || other is Token && text == other.text

    override fun hashCode(): Int = text.hashCode()
    override fun toString(): String = "" + text + ""
}
