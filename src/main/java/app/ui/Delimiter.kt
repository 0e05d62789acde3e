/*
 * Keeps text plus a copy with every delimiter removed, e.g. "a,b" gives "ab".
 */
package app.ui

data class Delimiter(val text: String, val delimiter: Char) {
    val wrapped = text.replace(delimiter.toString(), "")
}
