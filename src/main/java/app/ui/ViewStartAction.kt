/*
 * Launches a coroutine that creates FrameAwaitLambda with the context, and returns true
 * immediately.
 */
package app.ui

private class ViewStartAction(
    private val scope: CoroutineScope3,
    private val context: CoroutineContext
) : ValueProducer<Boolean> {
    override fun invoke(): Boolean {
        scope.launch {
            FrameAwaitLambda(context)
        }
        return true
    }
}
