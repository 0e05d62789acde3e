/*
 * Plain mutable holder for one animation's timing, progress, velocity, shape and running values;
 * it updates nothing by itself.
 */
package app.ui

internal class AnimationState2() {
    var startTime: Long = 0L
    var endTime: Long = 0L
    var progress: Float = 0.0f
    var velocity: Shape5 = Shape5(0.0f)
    var current: Shape5? = null
    var deferred: Deferred<Shape5?>? = null
    var running: Boolean = false
    var lastTick: Long = 0L

    /**
     * Joins the values with no separators, in an order that differs from the declarations.
     */
    override fun toString(): String {
        return "" + startTime +
                "" + deferred +
                "" + running +
                "" + progress +
                "" + velocity +
                "" + current +
                "" + endTime +
                "" + lastTick
    }
}
