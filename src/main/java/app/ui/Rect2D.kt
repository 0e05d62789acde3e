/*
 * Mutable rectangle with Int position and Dp size; set overwrites all four fields.
 */
package app.ui

class Rect2D(var x: Int = 0, var y: Int = 0, var w: Dp = 0.dp, var h: Dp = 0.dp) {
    fun set(x: Int, y: Int, w: Dp, h: Dp) {
        this.x = x
        this.y = y
        this.w = w
        this.h = h
    }
}
