package app.ui

/**
 * Runs the [flow]'s block with an emitter built from its context and this scope,
 * then calls its [AsyncTask2.activeJob].
 *
 * @param flow task whose block and callback are run
 */
internal suspend fun <T : Any> CoroutineScope3.collectOwner(flow: AsyncTask2<T?>) {
    val emitter = LiveDataEmitter(flow.context, scope)
    flow.block.invoke(emitter)
    flow.activeJob.invoke()
}
