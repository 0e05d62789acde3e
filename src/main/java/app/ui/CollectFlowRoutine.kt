package app.ui

/** Coroutine routine that observes [source] and routes the values to [collector]. */
class CollectFlowRoutine(
    private val source: Resumable1<*>,
    private val collector: Function2<CoroutineScope3, Any?, Unit>,
) {
    suspend operator fun CoroutineScope3.invoke() {
        val wrapped = MetadataSource<Any?>()
        StateObservers.observe(source).collect(FlowCollectorContinuation2(wrapped, this, collector))
    }
}
