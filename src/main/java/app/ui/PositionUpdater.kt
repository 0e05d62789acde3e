/*
 * On each pan change, flings the animator by the distance from the last stored position and then
 * stores the new one. The delta must be taken before state is overwritten, or every fling would be
 * zero.
 */
package app.ui

private class PositionUpdater(
    private val state: LongValue3,
    private val animator: FrameAnimator
) : LambdaBase(1), Function1<Change<PanOffset, PointerValue>, Unit> {
    override fun invoke(change: Change<PanOffset, PointerValue>) {
        update(change)
    }

    private fun update(change: Change<PanOffset, PointerValue>) {
        animator.fling(offset = change.current() - state.value)
        state.value = change.current()
    }
}
