/*
 * Forwards predictive-back events into predictiveBackProgress through coroutines launched in
 * scope, and calls onDismissRequest directly once back completes.
 */
package app.ui

import android.window.BackEvent
import android.window.OnBackAnimationCallback

private class PredictiveBackCallback(
    private val scope: CoroutineScope3,
    private val predictiveBackProgress: PageSource<Float, Shape2>,
    private val onDismissRequest: ValueProducer<Unit>
) : OnBackAnimationCallback {
    override fun onBackStarted(event: BackEvent) {
        // Each event launches its own coroutine, so the progress update is not awaited here.
        CoroutineLauncher.launch(scope, null, null) {
            predictiveBackProgress.source(event.progress)
        }
    }

    override fun onBackProgressed(event: BackEvent) {
        CoroutineLauncher.launch(scope, null, null) {
            predictiveBackProgress.source(event.progress)
        }
    }

    override fun onBackInvoked() {
        onDismissRequest.invoke()
    }

    /**
     * Cancelling resets progress to 0f and does not call onDismissRequest.
     */
    override fun onBackCancelled() {
        CoroutineLauncher.launch(scope, null, null) {
            predictiveBackProgress.source(0f)
        }
    }
}
