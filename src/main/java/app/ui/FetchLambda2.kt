/*
 * Wraps a suspend block as a two-argument coroutine lambda that runs it through Dispatcher7.call,
 * using the host taken from source. invoke builds a fresh instance with create and starts it with
 * Unit2.INSTANCE. invokeSuspend then works as a two-state machine keyed by label: 0 means a fresh
 * start, and 1 means it resumed after the dispatcher call suspended.
 */
package app.ui

import kotlin.coroutines.Continuation

class FetchLambda2(@JvmField val source: Owner, @JvmField val block: suspend (CoroutineScope3) -> Unit2, continuation: Continuation<FetchLambda2>?) : SuspendLambda(2, continuation), (CoroutineScope3, Continuation<Unit2>) -> Any? {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit2> {
        return FetchLambda2(source, block, completion as Continuation<FetchLambda2>?) as Continuation<Unit2>
    }

    override fun invokeSuspend(sourceResult: Any?): Any? {
        val suspended = SuspendIntrinsics.coroutineSuspended()
        if (this.label != 0) {
            // Any label other than 0 or 1 is not a valid state and ends in an
            // IllegalStateException.
            if (this.label != 1) {
                // Decode the error message one code point at a time
                val key = (SeedSource3.nextKey() xor 21565).toShort()
                val decoded = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.of(codePoint)
                    decoded[index] = codec.fromValue((key.toInt() xor index) + codec.toValue(codePoint))
                    index++
                }
                val message = String(decoded, 0, index)
                throw IllegalStateException(message)
            }
            ResultChecks.check(sourceResult)
        } else {
            ResultChecks.check(sourceResult)
            val host = source.host()
            // label is set to 1 before the call, so that a later resumption takes the result-check
            // branch instead of calling the dispatcher again.
            this.label = 1
            // Returning the suspended marker hands control back to the caller; otherwise the call
            // finished at once and Unit2.INSTANCE is returned.
            if (Dispatcher7.call(host, block, this) === suspended) {
                return suspended
            }
        }
        return Unit2.INSTANCE
    }

    override fun invoke(scope: CoroutineScope3, continuation: Continuation<Unit2>): Any? {
        return (create(scope, continuation) as FetchLambda2).invokeSuspend(Unit2.INSTANCE)
    }
}
