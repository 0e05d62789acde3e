/*
 * Closable handle that gives suspending access to T values through a channel, a flow or a source.
 */
package app.ui

interface FlowSink<T> : ResourceHandle2 {
    override fun close()

    suspend fun collectFlow(block: suspend (AdvertiseChannel<T>) -> Unit)

    fun source(): SuspendingSource

    suspend fun <R> runWith(block: suspend (Flow2<T>, Boolean) -> R): R
}
