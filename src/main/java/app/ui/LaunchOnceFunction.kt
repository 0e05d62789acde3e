/*
 * Launches an overlay coroutine in the given scope on every invocation and always returns true.
 */
package app.ui

class LaunchOnceFunction(
    private val scope: CoroutineScope3,
    private val overlay: Overlay2,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        scope.launch(block = SuspendLambda2(overlay, null))
        return true
    }
}
