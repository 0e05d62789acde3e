/*
 * Contract for swipe handling: it reads the current offset, maps an offset to target and anchor
 * values, and swipes or updates state against a Canvas2.
 */
package app.ui

internal interface SwipeAnimator {
    fun currentOffset(): Float
    fun calculateTarget(offset: Float): Long
    fun calculateAnchor(offset: Float): Long

    fun swipeTo(
        anchor: Float,
        velocity: Float,
        canvas: Canvas2,
        changeInstantly: Boolean = true,
    ): Boolean

    fun updateState(canvas: Canvas2, changeInstantly: Boolean)
}
