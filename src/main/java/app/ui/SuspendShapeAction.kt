package app.ui

/**
 * Runs [block] with [animState] while [shape] is attached to a job derived
 * from this scope's context.
 *
 * Before [block] runs, the job is stored on [shape], an observer is
 * registered and every hook collected from [shape] is started once.
 *
 * When [block] returns or fails, the observer is disposed, the job is
 * cleared from [shape] if it is still the current one, and the
 * registration is undone in the `finally`.
 */
internal suspend fun CoroutineScope3.suspendShapeAction(
    shape: SubscriberState,
    block: suspend CoroutineScope3.(AnnotatedString) -> Unit,
    animState: AnnotatedString,
) {
    val orphanJob = ThreadContext.attach(coroutineContext)
    shape.claim(orphanJob)
    val rect = ObserverRegistry.js(ResourceHandle(shape))
    registerWrapper(SubscriberState.registrationKey, SubscriberState.registrationId(shape))
    try {
        val hooks = synchronized(SubscriberState.lockStripe(shape)) {
            shape.collect()
        }
        for (i in 0 until hooks.size) {
            hooks[i].onStart()
        }
        withScope { block(animState) }
    } finally {
        rect.dispose()
        synchronized(SubscriberState.lockStripe(shape)) {
            if (SubscriberState.prepare(shape) === orphanJob) {
                // Only clear the job if no later run has replaced it.
                shape.vector(null)
            }
            SubscriberState.remove(shape)
        }
        deregisterWrapper(SubscriberState.registrationKey, SubscriberState.registrationId(shape))
    }
}
