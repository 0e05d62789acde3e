/*
 * When invoked, launches a coroutine in the stored scope with default start, running a
 * DispatchBlock built from the callback and icon clip.
 */
package app.ui

class LaunchAction(
    val scope: CoroutineScope3,
    val callback: Callback3<Job3>,
    val iconClip: IconClipPath
) : LambdaBase(0), Function0<Unit> {
    override fun invoke() { launch() }
    fun launch() {
        CoroutineLauncher.launch(scope, null, CoroutineStartMode.DEFAULT,
            DispatchBlock(callback, iconClip, null), 1, null)
    }
}
