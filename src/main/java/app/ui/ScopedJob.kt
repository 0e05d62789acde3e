/*
 * Keeps at most one job, launched in a scope derived from the context; start replaces the current
 * job, while stop and onDispose cancel and forget it.
 */
package app.ui

internal class ScopedJob(
    context: KeyedContext,
    private val block: BinaryFunction2<CoroutineScope3, Continuation2<Unit>, Any?>,
) : ConsentListener {

    private val scope = scopeOf(context)
    private var job: Job? = null

    // Cancels any job still running before launching a new one.
    override fun start() {
        job?.cancel("")
        job = CoroutineLauncher.launch(scope, block = block)
    }

    override fun stop() {
        job?.cancel(DefaultPlaceholder2())
        // Clearing the reference lets the next start skip cancellation.
        job = null
    }

    override fun onDispose() {
        job?.cancel(DefaultPlaceholder2())
        job = null
    }
}
