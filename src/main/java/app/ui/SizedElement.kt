/*
 * Element with a width and height, whose isFixed is false unless an implementation overrides it.
 */
package app.ui

interface SizedElement {
    val height: Float
    val width: Float

    val isFixed: Boolean
        get() {
            return false
        }
}
