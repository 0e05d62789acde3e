/*
 * Adapts an untyped two-argument call into setting a layout direction on an MrtdSessionState.
 */
package app.ui

object DirectionSetter : LambdaBase(2), BinaryFunction2 {
    override fun invoke(p1: Any, p2: Any) {
        applyDirection(p1 as MrtdSessionState, p2 as LayoutDirection)
    }

    fun applyDirection(state: MrtdSessionState, direction: LayoutDirection) {
        state.setDirection(direction)
    }
}
