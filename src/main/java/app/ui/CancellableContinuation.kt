/*
 * Channel-backed coroutine scope that links itself to the parent context's Job and passes
 * cancellation on to the wrapped channel. Job exceptions go to the context's exception handler and
 * are always reported as handled. On cancellation, a cause that is not a CancellationException is
 * wrapped before the channel is cancelled.
 */
package app.ui

import java.util.concurrent.CancellationException

open class CancellableContinuation<E>(
    parentContext: KeyedContext,
    channel: MessageChannel<E>,
    isCancel: Boolean
) : DelegatingChannel<E>(parentContext, channel, false, isCancel), ChannelScope<E> {

    init {
        // Links this scope to the Job stored in the parent context under the Job key.
        initParentJob(parentContext[Job])
    }

    override fun handleJobException(exception: Throwable): Boolean {
        ExceptionHandlers.handle(context, exception)
        return true
    }

    override fun onCancelling(cause: Throwable?) {
        val target = channel
        var exception: CancellationException? = null
        if (cause != null) {
            // A CancellationException cause is passed through unchanged. Any other cause is
            // wrapped, so the channel still gets a CancellationException that keeps the original
            // as its cause.
            exception = cause as? CancellationException
            if (exception == null) {
                val builder = StringBuilder().append(DebugNames.simpleName(this))
                // Decodes the message suffix at runtime.
                val seed = CipherSeed.value()
                // Two shorts built from runtime seed values: one sets the offset added for each
                // character, and the other sets the value added before re-encoding.
                val first = ((seed or 0xffffde12.toInt()) and (seed.inv() or (-8686).inv())).toShort()
                val salt = CipherSeed.value()
                val second = ((-7361).inv() and salt or (salt.inv() and 0x1cc0.inv())).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    var carry = codec.decode(codePoint)
                    var sum = first + count
                    // Adds carry into sum without the + operator. Xor gives the sum without
                    // carries, and the shifted and gives the carries, repeating until none remain.
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    codes[count] = codec.encode(sum + second)
                    count++
                }
                // The message is this object's simple name followed by the decoded suffix.
                exception = CancellationErrors.create(builder.append(String(codes, 0, count)).toString(), cause)
            }
        }
        // A null cause reaches the channel as a null exception.
        target.cancel(exception)
    }
}
