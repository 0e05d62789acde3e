/*
 * Repeats forever: each pass runs a new PlaybackSeeker in coroutineScope over one shared
 * FloatHolder3 that starts at 1.0f; a pass that leaves it at 0 first collects the scope-state
 * flow.
 */
package app.ui

internal class LoadPagesContinuation(
    val callback: Callback3<FloatStateLambda<Long>>,
    val tracker: InvalidationTracker,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        val event = FloatHolder3().apply {
            this.value = 1.0f
        }
        while (true) {
            val seeker = PlaybackSeeker(callback, tracker, event, scope)
            // coroutineScope returns only once the seeker and any children it starts have
            // finished.
            coroutineScope(seeker)
            // Waits for the scope state before running again when stopped
            if (event.value == 0.0f) {
                FlowBuildersKt3.collectable(ScopeStateLambda(scope)).collectLatest(FloatPredicateLambda(null))
            }
        }
    }
}
