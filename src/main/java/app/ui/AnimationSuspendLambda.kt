/*
 * Suspend lambda on a CoroutineScope: each call launches animate(specValue, value) in that scope
 * and returns without awaiting it.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimationSuspendLambda(val specValue: ChannelSource) : suspend CoroutineScope.(Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, value: Float) {
        scope.launch { animate(specValue, value) }
    }
}
