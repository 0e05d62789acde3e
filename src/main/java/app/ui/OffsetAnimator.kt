/*
 * Animates a scalar offset after a fling, keeping one AnimationState whose current value is
 * exposed. fling ignores slow velocities. With snapshot read observation suspended, it then either
 * retargets a running animation or starts a fresh one at minus the velocity, launching the
 * matching job in the given scope.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OffsetAnimator {
    private var offsetState: AnimationState<Float, AnimationVector1D> =
        animationStateOf(Float.vectorConverter, 0f, 0f)
    val value: Float
        get() = this.offsetState.value

    fun fling(velocity: Float, density: Density, scope: CoroutineScope) {
        val minVel: Float = density.toPx(FlingDefaults.minVelocity())
        // The minimum is converted to pixels first; for a minimum of 50 px, a velocity of 50 or
        // below returns here.
        if (velocity <= minVel) return
        // Reads inside the block are not observed by the current snapshot.
        val snapshots = Snapshot.Companion
        val current = snapshots.currentThreadSnapshot()
        val observer = current?.readObserver()
        val previous = snapshots.makeCurrentNonObservable(current)
        try {
            val prev: Float = this.offsetState.value
            if (this.offsetState.running()) {
                this.offsetState = this.offsetState.copy(prev - velocity)
                scope.launch(block = OffsetFlingJob(this, null))
                return
            }
            this.offsetState = AnimationState(Float.vectorConverter, -velocity)
            scope.launch(block = OffsetStartJob(this, null))
        } finally {
            // Runs even when launch throws, so the thread's earlier snapshot and read observer are
            // always put back.
            snapshots.restoreNonObservable(current, previous, observer)
        }
    }
}
