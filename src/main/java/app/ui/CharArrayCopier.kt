/*
 * Copies a whole string into a char array at offset; copyAgain only calls copy.
 */
package app.ui

fun copy(text: String, destination: CharArray, offset: Int) {
    CharRangeCopier.copy(text, destination, offset, 0, text.length)
}

fun copyAgain(text: String, destination: CharArray, offset: Int) {
    copy(text, destination, offset)
}
