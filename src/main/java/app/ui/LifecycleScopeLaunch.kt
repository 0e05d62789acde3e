/*
 * Coroutine body that registers the scope as a lifecycle observer when the lifecycle is at least
 * CREATED, and otherwise cancels the coroutine's context.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl

internal class LifecycleScopeLaunch(
    @JvmField val impl: LifecycleCoroutineScopeImpl
) : suspend (CoroutineScope3) -> Unit {
    override suspend fun invoke(scope: CoroutineScope3) {
        if (impl.lifecycle.currentState
                .compareTo(Lifecycle.State.CREATED) >= 0
        ) {
            impl.lifecycle.addObserver(impl)
        } else {
            cancel(scope.getCoroutineContext())
        }
    }
}
