/*
 * Returns the future's blocking get result, or null when the future is absent or get throws.
 */
package app.ui

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.awaitFuture(future: CompletableFuture<*>?): Any? {
    return try {
        future?.get()
    } catch (e: Exception) {
        null
    }
}
