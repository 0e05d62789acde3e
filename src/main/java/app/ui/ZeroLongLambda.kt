/*
 * Function that maps any Position to a new Position whose packed value is always 0; the input's
 * packed value is read but ignored.
 */
package app.ui

object ZeroLongLambda : LambdaBase<Position>(1), Function1<Position, Position> {
    override fun invoke(p1: Position): Position {
        return zeroValue(p1.packed).let { Position(it) }
    }

    private fun zeroValue(v: Long): Long = 0L
}
