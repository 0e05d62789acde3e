/*
 * Applied to a Marker4, it registers a backward action if holder can move backward and a forward
 * action unless holder is at its end. The two checks are independent, so zero, one or both actions
 * get added, each capturing state and holder.
 */
package app.ui

class StateUpdateLambda(val state: TaskSource, val holder: Lambda2Holder) :
    LambdaBase<Unit2>(1),
    Function1<Marker4, Unit2>
{

    override fun invoke(p1: Marker4): Unit2 { applyUpdate(p1)

    return Unit2 }

    fun applyUpdate(p1: Marker4) {
        // Backward is checked and applied before forward, so when both apply, Marker4 receives the
        // backward action first.
        if (holder.canMoveBackward()) {
            p1.apply(DirectionKey(Direction.Backward), action = LambdaCapture(state, holder))
        }
        if (!holder.isAtEnd()) {
            p1.apply(DirectionKey(Direction.Forward), action = LambdaCapture2(state, holder))
        }
        ListUtils.listOfItems(Unit2, Unit2)
    }
}
