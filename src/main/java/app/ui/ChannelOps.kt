/*
 * Wraps a DeprecatedChannel with top-level functions that forward offering, closing and
 * cancelling, returning the channel's own boolean results unchanged.
 */
package app.ui

import java.util.concurrent.CancellationException

@Deprecated(
    message = "Deprecated in the favour of 'trySend' method",
    replaceWith = ReplaceWith("trySend(element).isSuccess")
)
internal fun <E> offer(channel: DeprecatedChannel<E>, element: E): Boolean {
    return offerElement(channel, element)
}

internal fun tryClose(channel: DeprecatedChannel<*>, cause: Throwable? = null): Boolean {
    return channel.close(cause)
}

/**
 * When no cause is given, null goes straight to cancelInternal.
 */
internal fun cancelChannel(channel: DeprecatedChannel<*>, cause: CancellationException? = null) {
    channel.cancelInternal(cause)
}
