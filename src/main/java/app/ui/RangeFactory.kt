/*
 * Ignores both positions and always returns tween(500) with standard motion easing.
 */
package app.ui

object RangeFactory : Function2<Position, Position, Deferred<Position>> {
    override fun invoke(
        start: Position,
        end: Position
    ): Deferred<Position> = tween(500, easing = MotionEasing.standard)
}
