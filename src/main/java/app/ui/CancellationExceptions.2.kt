package app.ui

import java.util.concurrent.CancellationException

fun cancellationException(
    message: String?,
    cause: Throwable?,
): CancellationException =
    CancellationException(message).also {
        it.initCause(cause)
    }
