/*
 * IOException that carries a message and an optional cause, which defaults to null.
 */
package app.ui

import java.io.IOException

class WrappedIOException(
    msg: String?,
    cause: Throwable? = null,
) : IOException(msg, cause)
