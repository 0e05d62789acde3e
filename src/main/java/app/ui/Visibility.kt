/*
 * Declares a contract with one operation to hide and one to show.
 */
package app.ui

interface Visibility {
    fun hide()
    fun show()
}
