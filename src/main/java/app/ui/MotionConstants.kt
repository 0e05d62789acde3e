/*
 * Shared numeric constants for motion code, plus a 91-entry float table reached through table().
 */
package app.ui

object MotionConstants {
    const val FOUR = 4
    const val ONE_HUNDRED_ONE = 101
    const val HALF_PI = (Math.PI / 2.0).toFloat()
    const val EPSILON = 0.001f
    const val QUAD_STEP = 4
    const val LARGE_STEP = 5
    const val PAIR_STEP = 2
    const val PAIR_SIZE = 2
    const val LARGE_SIZE = 5
    const val ZERO_OFFSET = 0
    const val UNIT_STEP = 1
    const val TRIPLE_STEP = 3
    const val TRIPLE_SIZE = 3
    const val UNIT_SIZE = 1
    private val table = FloatArray(91)

    /**
     * Returns the same array instance each time, so any writes change the table seen by every
     * caller.
     */
    fun table(): FloatArray = table
}
