/*
 * Signals cancellation with a fixed decoded message but carries no stack frames.
 */
package app.ui

import java.util.concurrent.CancellationException

/**
 * A [CancellationException] that omits its stack trace.
 */
class SilentCancellationException : CancellationException(
    TextDecoder.decode(
        "",
        (TextKey.value() xor 0x4186).toShort(),
        (TextKey.value() xor 0x4851).toShort(),
    )
) {

    override fun fillInStackTrace(): Throwable {
        // Clearing the trace and returning this skips frame capture.
        stackTrace = emptyArray()
        return this
    }
}
