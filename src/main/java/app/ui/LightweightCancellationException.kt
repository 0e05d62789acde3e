package app.ui

import java.util.concurrent.CancellationException

class LightweightCancellationException : CancellationException(
    CryptoUtils.decode("", (RandomSource2.cachedValue() xor 0x6963).toShort()),
) {

    // Uses a shared stack trace instead of capturing a new one.
    override fun fillInStackTrace(): Throwable {
        stackTrace = StackTraces.stackTrace
        return this
    }
}
