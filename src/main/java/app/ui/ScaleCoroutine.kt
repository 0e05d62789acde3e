/*
 * When invoked, suspends on the holder's state, passing the holder's frame, the job and the block.
 */
package app.ui

class ScaleCoroutine(
    private val scope: ScopeHolder,
    private val job: Job4,
    private val block: suspend FrameCallback2.() -> Unit
) {
    suspend operator fun invoke(launchScope: LaunchScope) {
        scope.stateOf().suspendWith(scope.frameOf(), job, block)
    }
}
