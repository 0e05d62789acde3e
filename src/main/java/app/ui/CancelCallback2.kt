/*
 * Adapts a job handle to a two-argument callback. Every entry point goes through route, which
 * picks a branch from the id's remainder modulo a divisor built from DispatchSeed: one branch
 * cancels the job with an exception derived from a cause, another calls onFailure and returns
 * UnitValue, and any other remainder yields null.
 */
package app.ui

import java.util.concurrent.CancellationException

class CancelCallback2(
    @JvmField val job: JobHandle
) : Callback2 {

    // Routes a call id to the matching member
    private fun route(id: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // The divisor depends on DispatchSeed.value() at call time, so the branch a fixed id
        // reaches follows that value.
        when (id % (0x866613cd.toInt() xor DispatchSeed.value())) {
            1 -> {
                val cause = args[1] as Throwable?
                var converted: CancellationException? = null
                // A null cause reaches cancelInternal as null; a CancellationException is passed
                // on as is, and anything else is wrapped with it as the cause.
                if (cause != null) {
                    if (cause is CancellationException) {
                        converted = cause
                    }
                    if (converted == null) {
                        val seed = DispatchSeed.value()
                        converted = Cancellations.create(
                            KeyedDecoder.decode(
                                "",
                                ((seed or 0x1d1a) and (seed.inv() or 7450.inv())).toShort()
                            ),
                            cause
                        )
                    }
                }
                job.cancelInternal(converted)
            }
            1226 -> {
                onFailure(args[0], args[1] as Throwable?)
                result = UnitValue.INSTANCE
            }
            else -> return null
        }
        return result
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return route(393163, p0, p1)
    }

    fun onFailure(result: Any?, cause: Throwable?) {
        route(199291, result, cause)
    }

    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return route(id, *args)
    }
}
