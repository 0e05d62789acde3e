package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.SendChannel

/**
 * Send side that hands out separate receive channels through [openSubscription].
 */
@Deprecated(
    message = "BroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported",
    level = DeprecationLevel.ERROR
)
public interface DeprecatedChannel<E> : SendChannel<E> {
    /**
     * Subscribes to this [DeprecatedChannel] and returns a channel to receive elements from it.
     */
    public fun openSubscription(): ChannelRef<E>

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
    public fun cancel(cause: Throwable?): Boolean

    public fun cancel(cause: CancellationException?)
}
