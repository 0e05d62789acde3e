package app.ui

/** Coroutine routine that runs [SubscriberState.collect] for [subscriber]. */
class ComposeLaunchRoutine(
    private val subscriber: SubscriberState,
    private val target: RouteTarget<*>,
    private val deferred: DeferredResult<Unit>,
) {
    suspend operator fun CoroutineScope3.invoke() {
        SubscriberState.collect(subscriber, target, deferred)
    }
}
