/*
 * Runs block while a child coroutine accepts loaders into the collector, then finishes and awaits
 * the collector before returning block's result.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

public suspend fun <R> spanLoaderJob(
    block: suspend CoroutineScope.(SubscriberState<Span.Loader>) -> R
): R = coroutineScope {
    val collector = SubscriberState<Span.Loader>(coroutineContext)
    launch {
        collector.acceptAll()
    }
    val result = block(collector)
    collector.finish()
    collector.await()
    result
}
