/*
 * Ignores its argument and calls drawPathState on the tracker it was built with.
 */
package app.ui

internal class ClearTargetLambda(
    private val tracker: TransitionTracker,
) : LambdaBase(1),
    Function1<TransitionTracker, Unit> {
    override fun invoke(p1: TransitionTracker) {
        tracker.drawPathState()
    }
}
