package app.ui

/**
 * Launches a [FloatLoopSuspendLambda] for [callbacks] on [scope] each time it is invoked.
 */
internal class DismissHandler2(
    private val scope: Request2,
    private val callbacks: Owner
) : SingleArgFunction<Event, Callback9> {
    /** Starts the coroutine and returns a new [NoOpListener3]. */
    override operator fun invoke(event: Event): Callback9 {
        CoroutineLauncher.launch(scope, start = LaunchStart.UNDISPATCHED, block = FloatLoopSuspendLambda(callbacks, null))
        return NoOpListener3()
    }
}
