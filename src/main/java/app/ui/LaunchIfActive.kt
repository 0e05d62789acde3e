package app.ui

/**
 * Launches [ScrollSyncContinuation] in [scope] when [context] is active and reports whether it did.
 */
internal class LaunchIfActive(
    private val context: Context2,
    private val scope: CoroutineScope3,
) : LambdaBase<Boolean>(/* arity = */ 0), ValueProducer<Boolean> {
    override fun invoke(): Boolean {
        if (context.isActive) {
            CoroutineLauncher.launch(
                scope,
                null,
                null,
                ScrollSyncContinuation(context, null),
                3,
                null,
            )
            return true
        }
        return false
    }
}
