/*
 * A CancellationException whose message is assembled from keys derived from CipherSeed when the
 * exception is constructed. It does not capture a stack trace unless CalendarDebug.enabled() is
 * true.
 */
package app.ui

import java.util.concurrent.CancellationException

/**
 * Exception thrown when a job is cancelled.
 */
class JobCancellationException : CancellationException(run {
    // Decode the message
    val seed = CipherSeed.value()
    val key = (seed xor 0x4177).toShort().toInt()
    val offset = (CipherSeed.value() xor 0xac3).toShort().toInt()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val cp = reader.nextCodePoint()
        val codec = CharCodec.forCodePoint(cp)
        codePoints[count] = codec.encode(key + count + codec.decode(cp) - offset)
        count++
    }
    String(codePoints, 0, count)
}) {

    // When debugging is off, the stack trace is emptied and the instance is returned, so no frames
    // are walked for each cancellation.
    override fun fillInStackTrace(): Throwable =
        if (CalendarDebug.enabled()) super.fillInStackTrace()
        else {
            stackTrace = emptyArray()
            this
        }
}
