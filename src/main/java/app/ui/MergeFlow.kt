/*
 * Merges several source flows into one buffered flow by collecting every source into a shared
 * target channel. collect wraps the target once and then calls launch on it for each source, so
 * the sources are collected side by side rather than one after another. withContext rebuilds the
 * merge with new buffering settings and keeps the same sources.
 */
package app.ui

class MergeFlow<T>(
    @JvmField val flows: Iterable<CollectableFlow<T>>,
    context: KeyedContext = EmptyKeyedContext,
    bufferSize: Int = -2,
    onBufferOverflow: BufferPolicy = BufferPolicy.SUSPEND
) : BufferedFlow<T>(context, bufferSize, onBufferOverflow) {
    override fun withContext(context: KeyedContext, bufferSize: Int, onBufferOverflow: BufferPolicy): BufferedFlow<T> {
        return MergeFlow(flows, context, bufferSize, onBufferOverflow)
    }

    override suspend fun collect(target: MessageChannel<T>) {
        val collector = CollectorWrapper(target)
        // One shared wrapper serves every launch, so all sources emit into the same target.
        flows.forEach { flow ->
            target.launch {
                flow.collect(collector)
            }
        }
    }

    override fun produceImpl(scope: WorkScope): ChannelRef<T> {
        return scope.Builder(context = context, bufferSize = bufferSize, block = collectBlock)
    }
}
