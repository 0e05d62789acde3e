/*
 * Launches a suspend action in the given scope when the ALLOWED gate is open, and reports true
 * either way.
 */
package app.ui

class ConsentCheckAction(
    private val context: FeatureContext,
    private val scope: CoroutineScope3,
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (context.environment().flagSource().invoke(Gate.ALLOWED)) {
            // Use CoroutineLauncher for SuspendAction
            CoroutineLauncher.launch(
                scope = scope,
                action = SuspendAction7(context, null),
            )
        }
        // Returns true even when the gate is closed and nothing is launched.
        return true
    }
}
