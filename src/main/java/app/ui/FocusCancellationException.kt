package app.ui

import java.util.concurrent.CancellationException

class FocusCancellationException : CancellationException(cancellationMessage()) {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}

// Decodes the exception message.
private fun cancellationMessage(): String {
    val s = (CancelSeed.value() xor 0xffffa101.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var n = 0
    while (reader.hasNext()) {
        val c = reader.next()
        val codec = CharCodec.of(c)
        codes[n] = codec.charOf((s.toInt() xor n) + codec.valueOf(c))
        n++
    }
    return String(codes, 0, n)
}
