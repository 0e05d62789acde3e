/*
 * Callable that launches ActionSuspendFunction(ctx, state).perform() in the held scope.
 */
package app.ui

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class LaunchCoroutineAction(
    private val scope: CoroutineScope3
) : Function2<ComposeState, ScopeContext, Unit> {
    override fun invoke(state: ComposeState, ctx: ScopeContext) {
        // UNDISPATCHED runs perform on the calling thread up to its first suspension.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { ActionSuspendFunction(ctx, state).perform() }
    }
}
