/*
 * Exposes a title property and a subtitle function for implementers.
 */
package app.ui

interface LabelProvider5 {
    val title : String
    fun subtitle(): String
}
