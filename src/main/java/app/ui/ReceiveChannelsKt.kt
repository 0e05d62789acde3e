package app.ui

import java.util.concurrent.CancellationException

// Binary-compatibility overload: cancels the channel without a cause.
@Deprecated(level = DeprecationLevel.ERROR, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
public fun ChannelRef<*>.closeForCompat() {
    closeImpl(null)
}

/**
 * Cancels the channel with the optional [cause].
 */
public fun ChannelRef<*>.cancel(cause: CancellationException? = null) {
    closeImpl(cause)
}

/**
 * Cancels the channel with the optional [cause] and returns the result of the underlying cancel call.
 */
public fun ChannelRef<*>.cancel(cause: Throwable? = null): Boolean = cancelImpl(cause)

/**
 * Holds the deprecation of the old receive-or-null select clause; does nothing.
 */
@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "Deprecated in favor of onReceiveCatching extension",
    replaceWith = ReplaceWith("onReceiveCatching")
)
public fun onReceiveDeprecated() {}

/**
 * Receives an element from the channel, or returns `null` when no element could be received.
 */
@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "Deprecated in favor of 'receiveCatching'. " +
        "Please note that the provided replacement does not rethrow channel's close cause as 'receiveOrNull' did, " +
        "for the detailed replacement please refer to the 'receiveOrNull' documentation",
    replaceWith = ReplaceWith("receiveCatching().getOrNull()")
)
public suspend fun <E : Any> ChannelRef<E>.receiveOrNull(): E? = receiveCatching().getOrNull()

/**
 * Returns the receive-or-null select clause of the underlying channel implementation.
 */
public fun <E : Any> ChannelRef<E>.tryReceiveResult(): ReceiveClause<E> = (this as ChannelImpl<E>).receiveOrNullClause()

public fun emptyHook() {}
public fun emptyMarker() {}

/**
 * Returns an element if one is available, `null` if the channel is empty or closed without a cause,
 * and throws the close cause if the channel was closed with one.
 */
@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "Deprecated in the favour of 'tryReceive'. " +
            "Please note that the provided replacement does not rethrow channel's close cause as 'poll' did, " +
            "for the precise replacement please refer to the 'poll' documentation",
    replaceWith = ReplaceWith("tryReceive().getOrNull()")
)
public fun <E : Any> ChannelRef<E>.poll(): E? {
    val result = tryReceive()
    if (result.isSuccess) return result.getOrThrow()
    val cause = result.exceptionOrNull()
    if (cause != null) throw recoverStackTrace(cause)
    return null
}
