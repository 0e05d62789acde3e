/*
 * Base cancellation exception that skips stack trace capture, so throwing it leaves the trace
 * empty.
 */
package app.ui

import java.util.concurrent.CancellationException

internal abstract class AbortException(message: String? = null) : CancellationException(message) {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
