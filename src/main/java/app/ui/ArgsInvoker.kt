/*
 * Hands a trace id, together with the value stored at that index of args, to traceSink; invoke
 * forwards to get, so both return the same Flag2.
 */
package app.ui

class ArgsInvoker(
    @JvmField val traceSink: (Int, Any?) -> Flag2,
    @JvmField val args: Array<Any?>
) : Function1<Int, Flag2> {

    operator fun get(traceId: Int): Flag2 {
        return traceSink.invoke(traceId, args[traceId])
    }

    override fun invoke(traceId: Int): Flag2 {
        return get(traceId)
    }
}
