/*
 * Gives a LiveDataHolder one shared coroutine scope kept in its lifecycle's tag, plus a flow from
 * LifecycleEventsBlock collected on the immediate main dispatcher.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScopeImpl

fun LiveDataHolder.lifecycleScope(): LifecycleScope {
    while (true) {
        val existing = lifecycle.tag as LifecycleCoroutineScopeImpl?
        if (existing != null) {
            return existing
        }
        val newScope = LifecycleCoroutineScopeImpl(
            this,
            SupervisorJobFactory.create() + CoroutineDispatchers.flowProvider().mainImmediate()
        )
        // Only the caller whose compare-and-set replaces a null tag registers its new scope; any
        // other caller loops and returns the stored one.
        if (lifecycle.compareAndSetTag(null, newScope)) {
            newScope.register()
            return newScope
        }
    }
}

fun LiveDataHolder.lifecycleFlow(): CollectableFlow<ActionSpec> {
    return flow(LifecycleEventsBlock(this, null)).collectOn(CoroutineDispatchers.flowProvider().mainImmediate())
}
