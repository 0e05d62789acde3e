/*
 * Draws onto a Key2 canvas at an offset that defaults to the origin.
 */
package app.ui

interface Painter {
    fun drawAt(canvas: Key2, x: Float = 0.0f, y: Float = 0.0f)
}
