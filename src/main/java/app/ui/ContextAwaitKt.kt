/*
 * Runs block with a Context: at once if the provider already has one, otherwise after suspending
 * until a registered listener, which holds the continuation and block, is called. On cancellation
 * the listener is removed, so the provider stops holding the suspended continuation. Both
 * functions follow the same steps and differ only in storing the result in a local before
 * returning it.
 */
package app.ui

import android.content.Context

suspend fun <R> ContextProvider2.awaitContext(block: SingleArgFunction<Context, R>): R {
    val immediate = getContext()
    if (immediate != null) {
        return block(immediate)
    }
    return suspendCancellableCoroutine { cont ->
        val listener = CancellableContinuationHolder(cont, block)
        addContextListener(listener)
        cont.invokeOnCancellation {
            val manager = this
            manager.removeContextListener(listener)
        }
    }
}

suspend fun <R> ContextProvider2.awaitContextTraced(block: SingleArgFunction<Context, R>): R {
    val immediate = getContext()
    if (immediate != null) {
        return block(immediate)
    }
    val value = suspendCancellableCoroutine { cont ->
        val listener = CancellableContinuationHolder(cont, block)
        addContextListener(listener)
        cont.invokeOnCancellation {
            val manager = this
            manager.removeContextListener(listener)
        }
    }
    return value
}
