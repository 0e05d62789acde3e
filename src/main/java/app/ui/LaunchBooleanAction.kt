/*
 * Zero-argument callback that launches a StartAction for the pending action in the given scope and
 * always reports true.
 */
package app.ui

class LaunchBooleanAction(
    private val scope: CoroutineScope3,
    private val action: PendingAction
) : () -> Boolean {

    override fun invoke(): Boolean {
        CoroutineLauncher.launch(
            scope = scope,
            block = StartAction(action, null)
        )
        return true
    }
}
