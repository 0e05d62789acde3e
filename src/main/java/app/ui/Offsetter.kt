/*
 * Declares one offset operation on x and y, with y defaulting to 0.
 */
package app.ui

interface Offsetter {
    fun offset(x: Float, y: Float = 0f)
}
