/*
 * A static helper that appends a code point and returns the same builder.
 */
package app.ui

object StringAppender {
    @JvmStatic
    fun appendCodePoint(builder: StringBuilder, codePoint: Int): StringBuilder {
        return builder.appendCodePoint(codePoint)
    }
}
