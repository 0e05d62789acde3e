/*
 * Pairs a start and end integer with a supplier of PackedInts used for easing.
 */
package app.ui

class MotionRange(val start: Int, val end: Int, val easing: NoArgFunction<PackedInts>) {
    companion object {
        const val ZERO = 0
    }
}
