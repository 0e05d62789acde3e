/*
 * Drag callback that moves a bounded value by the change since the last reported position and
 * stores the new position and velocity. It resets the drag state once the value stops following
 * the drag.
 */
package app.ui

import kotlin.math.abs

class DragHandler(
    private val lastValue: FloatHolder3,
    private val bounded: BoundedValue,
    private val lastVelocity: FloatHolder3
) : Lambda<Unit>(1), SingleArgFunction<Shape2<Float, ScalarVector>, Unit> {
    override fun invoke(dragState: Shape2<Float, ScalarVector>) {
        bindBox(dragState)
    }

    fun bindBox(p: Shape2<Float, ScalarVector>) {
        val delta = p.value - lastValue.offset
        val current = bounded.current()
        bounded.set(current + delta)
        // This is the movement that actually happened. If current is 90 and set(110) leaves 100,
        // dragDelta is 10, and the gap of 10 passes the 0.5 threshold.
        val dragDelta = abs(current - bounded.current())
        lastValue.offset = p.value
        lastVelocity.offset = p.other
        // stop once the bounded value no longer follows the full delta
        if (abs(delta - dragDelta) > 0.5f) {
            p.reset()
        }
    }
}
