/*
 * Builds a deprecated broadcast channel that re-sends each element received from a source channel.
 * The extension adds a scope that ignores exceptions and passes a forwarding loop to the internal
 * builder. The builder merges contexts, creates the channel, wraps it in a lazy or eager
 * coroutine, registers the completion callback and starts it.
 */
package app.ui

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private fun ChannelRef<*>.cancelConsumed(cause: Throwable?) {
    cancelWithCause(cause)
}

@Deprecated(
    message = "BroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported",
    level = DeprecationLevel.ERROR
)
@Suppress("DEPRECATION_ERROR")
fun <E> ChannelRef<E>.broadcast(capacity: Int = 1, start: CoroutineStartMode = CoroutineStartMode.DEFAULT): DeprecatedChannel<E> {
    // The scope ignores exceptions; on completion the source channel is cancelled with the cause
    val scope = GlobalCoroutineScope + CoroutineDispatchers.Unconfined + ExceptionHandler { _, _ -> }
    val source = this
    // The completion callback cancels the source with the broadcast coroutine's finishing cause,
    // which is null on a normal finish.
    return broadcast(scope, capacity = capacity, start = start, onCompletion = { source.cancelConsumed(it) }) {
        for (element in source) {
            send(element)
        }
    }
}

@Deprecated(
    message = "BroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported",
    level = DeprecationLevel.ERROR
)
internal fun <E> broadcast(
    scope: CoroutineScope3,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 1,
    start: CoroutineStartMode = CoroutineStartMode.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend Collector<E>.() -> Unit
): DeprecatedChannel<E> {
    val resultContext = scope.newCoroutineContext(context)

    val channel = ChannelFactory.create<E>(
        capacity = capacity
    )

    // Lazy start hands block to ActorChannel; every other start mode uses ChannelWrapper.
    val coroutine = if (start.isLazy) ActorChannel(
        resultContext,
        channel,
        block
    ) else ChannelWrapper(resultContext, channel, true)

    // Registered before start, so the callback is attached before block can run.
    if (onCompletion != null) coroutine.invokeOnClose(onCompletion)
    coroutine.start(start, coroutine, block)
    return coroutine
}
