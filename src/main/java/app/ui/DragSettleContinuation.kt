/*
 * Handles one slider drag gesture. It waits for pointer input, decides which thumb to move, runs
 * the drag, then launches a settle step. The choice is held in shouldReset, which is shared with
 * DragDeltaHandler and SettleLaunch. It must therefore be final before swipeState.update and
 * dragUntilEnd run.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlin.math.abs

class DragSettleContinuation(
    private val state: SliderState2,
    private val swipeState: SwipeState,
    private val coroutineScope: CoroutineScope3
) {

    suspend operator fun invoke(scope: PointerScope) {
        val input = SliderCoroutines.awaitInput(scope, false)
        val startInteraction = DragStart()
        val previousVelocity = FloatHolder()
        // When reversed, the touch distance is mirrored against anchorOffset: an anchorOffset of
        // 300 and a distance of 40 give 260.
        previousVelocity.value = if (state.isReversed()) {
            state.anchorOffset - Offset.getDistance(input.positionChange)
        } else {
            Offset.getDistance(input.positionChange)
        }
        val resolvedDirection = swipeState.compare(previousVelocity.value)
        val shouldReset = BooleanHolder()
        // A nonzero comparison decides the thumb directly; a tie falls back to comparing the touch
        // with the end thumb's offset.
        shouldReset.value = if (resolvedDirection != 0) {
            resolvedDirection < 0
        } else {
            state.offsetEnd() > previousVelocity.value
        }

        val magnitude = input.length
        val signedCount = input.count
        val slopResult = scope.launchSettle(magnitude, signedCount)

        if (slopResult != null) {
            val settleThreshold = scope.density.threshold(input.count)
            // Both thumbs sit within the slop of the touch point: the slop direction picks the thumb
            if (abs(state.offsetStart() - previousVelocity.value) < settleThreshold &&
                abs(state.offsetEnd() - previousVelocity.value) < settleThreshold
            ) {
                val direction = slopResult.second
                shouldReset.value = if (state.isReversed()) direction >= 0f else direction < 0f
                val prevLen = previousVelocity.value
                // Adds the slop movement to the touch position so the drag continues from where
                // the slop ended.
                previousVelocity.value = Offset.getDistance(PointerChanges.positionDelta(slopResult.first)) +
                    prevLen
            }
        }

        swipeState.update(shouldReset.value, previousVelocity.value, startInteraction, coroutineScope)
        val finishInteraction = try {
            val completed = scope.dragUntilEnd(input.length, DragDeltaHandler(state, shouldReset))
            if (completed) DragStop(startInteraction) else DragCancel(startInteraction)
        } catch (e: CancellationException) {
            DragCancel(startInteraction)
        }

        state.invokeSettled(shouldReset.value)
        coroutineScope.launch(block = SettleLaunch(swipeState, shouldReset, finishInteraction, null))
    }

}
