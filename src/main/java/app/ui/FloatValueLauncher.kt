/*
 * Turns each float it receives into a coroutine in the given scope that updates the slider target;
 * ErrorHandler(target, onCompletion) is attached to run when that job completes.
 */
package app.ui

internal class FloatValueLauncher(
    private val scope: CoroutineScope3,
    private val target: SliderTarget,
    private val onCompletion: () -> Unit
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        slideX(p1)
    }

    private fun slideX(itemId: Float) {
        CoroutineLauncher.launch(
            scope,
            block = SliderValueUpdate(target, itemId, null)
        ).invokeOnCompletion(ErrorHandler(target, onCompletion))
    }
}
