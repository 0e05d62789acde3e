package app.ui

class CollectorContinuation(
    @JvmField val outer: Owner,
    @JvmField val collector: Key,
    @JvmField val block: Scope,
) {
    suspend fun run(): Any? {
        val dispatchId = outer.await(true)
        val result = CoroutineLauncher.launch(collector, HashedValue(block, dispatchId, null))
        dispatchId.finish()
        // Publish the result only when it differs from the current value
        if (dispatchId.value != result) {
            outer.update(result, true)
        }
        return result
    }
}
