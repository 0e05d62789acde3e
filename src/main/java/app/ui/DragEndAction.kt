/*
 * A callback with no result that first flushes stateB and then resets stateA with the stored
 * token, in that order.
 */
package app.ui

internal class DragEndAction(
    private val stateA: ComposeState,
    private val token: ResetToken,
    private val stateB: ComposeState
) : ValueProducer<Unit> {
    override fun invoke() {
        finishDrag()
    }

    fun finishDrag() {
        stateB.flush()
        stateA.reset(token)
    }
}
